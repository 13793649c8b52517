/*
 * Holds three reassignable public static int ids, each with a distinct value.
 */
package app.ids;

public abstract class MipmapIds {

    public static int ic_launcher = 2131755009;

    public static int ic_launcher_round = 2131755010;

    public static int ic_shortcut = 2131755011;
}
