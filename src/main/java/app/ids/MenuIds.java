/*
 * Holds two reassignable int ids; qualify main, since LayoutIds.main holds another value.
 */
package app.ids;

public abstract class MenuIds {

    public static int bottom_nav_menu = 2131689472;

    public static int main = 2131689475;
}
