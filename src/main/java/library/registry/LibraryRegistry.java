/*
 * Holds process-wide static state: a default Logger2, a mutable entry list, and a volatile array
 * that starts empty.
 */
package library.registry;

import java.util.ArrayList;

public abstract class LibraryRegistry {
    public static final Logger2 defaultEntry = new Logger2();
    public static final ArrayList entries = new ArrayList();
    public static volatile LibraryEntry[] registeredVersions = new LibraryEntry[0];
}
