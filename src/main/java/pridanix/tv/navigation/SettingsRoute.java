/*
 * Settings destination of the navigation graph, exposed both as the shared SETTINGS instance and
 * as INSTANCE, the name kotlinx-serialization looks up.
 */
package pridanix.tv.navigation;

public final class SettingsRoute extends Route {

    public static final pridanix.tv.navigation.SettingsRoute SETTINGS = new pridanix.tv.navigation.SettingsRoute("/settings");

    /** The same instance under the name kotlinx-serialization looks up (with serializer()), so the graph can route to it. */
    public static final pridanix.tv.navigation.SettingsRoute INSTANCE = SETTINGS;

    public SettingsRoute(String path) {
        super(path);
    }

    /**
     * Builds a new object serializer on each call, and that serializer always resolves to
     * INSTANCE.
     */
    public final kotlinx.serialization.KSerializer<SettingsRoute> serializer() {
        return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.SettingsRoute", INSTANCE);
    }

    @Override
    public final String toString() {
        return "SETTINGS";
    }

    @Override
    public final int hashCode() {
        return -1831487922;
    }

    @Override
    public final boolean equals(Object other) {
        // Any SettingsRoute equals any other whatever its path, and hashCode returns one constant
        // so it agrees with that.
        return this == other || other instanceof pridanix.tv.navigation.SettingsRoute;
    }
}
