package pridanix.tv.navigation;

public abstract class Route {

    /**
     * Fixed at construction. The constructor stores whatever it is given, null included.
     */
    public final String path;

    public Route(String path) {
        this.path = path;
    }
}
