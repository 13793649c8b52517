/*
 * Holds three reassignable int ids; this main differs from MenuIds.main.
 */
package app.ids;

public abstract class LayoutIds {

    public static int activity_main = 2131558428;

    public static int login_dialog = 2131558460;

    public static int main = 2131558468;
}
