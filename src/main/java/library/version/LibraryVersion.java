/*
 * Value pairing a library name with a version string. version is checked and must be non-null,
 * failing with NullPointerException("Null version") otherwise. library is not checked, yet equals
 * and hashCode both dereference it.
 */
package library.version;

import util.HashUtil;

public final class LibraryVersion {
    public final String library;
    public final String version;

    public LibraryVersion(String library, String str) {
        this.library = library;
        if (str != null) {
            this.version = str;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.library.equals(libraryVersion.library) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    public final int hashCode() {
        // Combines both hashes with the constant 1000003 under int overflow; if both hashes were
        // 0, the result would be -721379959.
        return ((this.library.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.library);
        sb.append(", version=");
        return HashUtil.concat(sb, this.version, "}");
    }
}
