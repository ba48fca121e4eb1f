/*
 * Returns the runtime's current version as a string, or null when RuntimeVersion cannot be loaded.
 */
package version;

import runtime.RuntimeVersion;

public abstract class VersionInfo {
    public static String getVersionName() {
        try {
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
