/*
 * Holds a mutable HashSet of versions and a volatile static instance slot; every constructor
 * argument produces the same empty set.
 */
package library.version;

import java.util.HashSet;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet versions;

    public VersionRegistry(int i) {
        switch (i) {
            case 1:
                this.versions = new HashSet();
                return;
            default:
                this.versions = new HashSet();
                return;
        }
    }
}
