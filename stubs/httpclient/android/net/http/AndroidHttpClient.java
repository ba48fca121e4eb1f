/*
 * Stand-in for Android's optional legacy Apache HTTP library, which android-all 35 lacks: the
 * JVM's verifier needs this type to load class Volley. Volley never calls it on SDK 9 and later.
 */
package android.net.http;

import org.apache.http.client.HttpClient;

public abstract class AndroidHttpClient implements HttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("legacy Apache HTTP client is not available");
    }
}
