package pridanix.tv.navigation;

public abstract class Route {

    /**
     * Fixed at construction. The constructor stores whatever it is given, null included.
     */
    public final String path;

    public Route(String path) {
        this.path = path;
    }

    /**
     * Destination of the navigation graph, one shared instance. serializer() and the static
     * INSTANCE field are what kotlinx-serialization looks up for an object, so the type-safe
     * navigation API can use this class as a route.
     */
    public static final class SearchRoute extends Route {

        public static final SearchRoute INSTANCE = new SearchRoute();

        private SearchRoute() {
            super("/search");
        }

        public final kotlinx.serialization.KSerializer<SearchRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.SearchRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "SearchRoute";
        }
    }

    /**
     * Destination of the navigation graph, one shared instance. serializer() and the static
     * INSTANCE field are what kotlinx-serialization looks up for an object, so the type-safe
     * navigation API can use this class as a route.
     */
    public static final class HomeRoute extends Route {

        public static final HomeRoute INSTANCE = new HomeRoute();

        private HomeRoute() {
            super("/home");
        }

        public final kotlinx.serialization.KSerializer<HomeRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.HomeRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "HomeRoute";
        }
    }

    /**
     * Destination of the navigation graph, one shared instance. serializer() and the static
     * INSTANCE field are what kotlinx-serialization looks up for an object, so the type-safe
     * navigation API can use this class as a route.
     */
    public static final class RecentRoute extends Route {

        public static final RecentRoute INSTANCE = new RecentRoute();

        private RecentRoute() {
            super("/recent");
        }

        public final kotlinx.serialization.KSerializer<RecentRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.RecentRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "RecentRoute";
        }
    }

    /**
     * Destination of the navigation graph, one shared instance. serializer() and the static
     * INSTANCE field are what kotlinx-serialization looks up for an object, so the type-safe
     * navigation API can use this class as a route.
     */
    public static final class AllServersRoute extends Route {

        public static final AllServersRoute INSTANCE = new AllServersRoute();

        private AllServersRoute() {
            super("/all_servers");
        }

        public final kotlinx.serialization.KSerializer<AllServersRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.AllServersRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "AllServersRoute";
        }
    }

    /**
     * Destination of the navigation graph, one shared instance. serializer() and the static
     * INSTANCE field are what kotlinx-serialization looks up for an object, so the type-safe
     * navigation API can use this class as a route.
     */
    public static final class SplitTunnelingRoute extends Route {

        public static final SplitTunnelingRoute INSTANCE = new SplitTunnelingRoute();

        private SplitTunnelingRoute() {
            super("/split_tunneling");
        }

        public final kotlinx.serialization.KSerializer<SplitTunnelingRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.SplitTunnelingRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "SplitTunnelingRoute";
        }
    }

    /**
     * Full-screen offline message (decompiled graph: ScreenRouteLambda variant 1), one shared
     * instance; serializable like the other routes.
     */
    public static final class OfflineRoute extends Route {

        public static final OfflineRoute INSTANCE = new OfflineRoute();

        private OfflineRoute() {
            super("/offline");
        }

        public final kotlinx.serialization.KSerializer<OfflineRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.OfflineRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "OfflineRoute";
        }
    }

    /**
     * Full-screen TV device login (decompiled graph: ScreenRouteLambda variant 0), one shared
     * instance; serializable like the other routes.
     */
    public static final class AuthRoute extends Route {

        public static final AuthRoute INSTANCE = new AuthRoute();

        private AuthRoute() {
            super("/auth");
        }

        public final kotlinx.serialization.KSerializer<AuthRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.AuthRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "AuthRoute";
        }
    }

    /**
     * Full-screen web payment QR (decompiled graph: ScreenRouteLambda variant 2), one shared
     * instance; serializable like the other routes.
     */
    public static final class PaymentsRoute extends Route {

        public static final PaymentsRoute INSTANCE = new PaymentsRoute();

        private PaymentsRoute() {
            super("/payments");
        }

        public final kotlinx.serialization.KSerializer<PaymentsRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.PaymentsRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "PaymentsRoute";
        }
    }

    /**
     * Full-screen Play plans (decompiled graph: ScreenRouteLambda else variant), one shared
     * instance; serializable like the other routes.
     */
    public static final class GooglePlayPaymentsRoute extends Route {

        public static final GooglePlayPaymentsRoute INSTANCE = new GooglePlayPaymentsRoute();

        private GooglePlayPaymentsRoute() {
            super("/google_play_payments");
        }

        public final kotlinx.serialization.KSerializer<GooglePlayPaymentsRoute> serializer() {
            return new kotlinx.serialization.internal.ObjectSerializer<>("pridanix.tv.navigation.Route.GooglePlayPaymentsRoute", INSTANCE);
        }

        @Override
        public final String toString() {
            return "GooglePlayPaymentsRoute";
        }
    }
}
