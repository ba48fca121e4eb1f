package quran.taj.taleemulquran160;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Starts stubs/server/server.py once per JVM on a copy of its data folder, and points this JVM's
 * http and https traffic at it through the standard proxy and trust store settings.
 */
public final class StubServer {
    private static Process process;
    private static String port;
    /** The copy of stubs/server/data that the running stand-in answers from. */
    public static Path data;

    public static synchronized void start() throws IOException {
        if (process == null) {
            data = Files.createTempDirectory("stub-data");
            try (var files = Files.list(Paths.get("stubs/server/data"))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, data.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            process = new ProcessBuilder("python3", "stubs/server/server.py", data.toString())
                    .redirectError(new File("target/stub-server.log")).start();
            String[] ready = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine().split(" ");
            port = ready[0];
            System.setProperty("javax.net.ssl.trustStore", ready[1]);
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost");
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        up(true);
    }

    /** Down points the proxy settings at a closed port, as if the servers could not be reached. */
    public static void up(boolean up) throws IOException {
        String target = port;
        if (!up) {
            try (ServerSocket closed = new ServerSocket(0)) {
                target = String.valueOf(closed.getLocalPort());
            }
        }
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", target);
        }
    }

    public static void write(String file, String content) throws IOException {
        Files.write(data.resolve(file), content.getBytes(StandardCharsets.UTF_8));
    }
}
