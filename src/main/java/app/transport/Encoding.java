/*
 * Immutable value naming an encoding. The name must be non-null, and equality, hashing and the
 * string form depend only on it.
 */
package app.transport;

import util.HashUtil;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public final String toString() {
        return HashUtil.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding) o).name;
        return this.name.equals(otherName);
    }

    public final int hashCode() {
        // XOR with a fixed constant still gives equal names equal hashes, as equals requires.
        return this.name.hashCode() ^ 1000003;
    }
}
