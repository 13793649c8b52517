/*
 * Holds twelve public static int fields, one per style name. None is final, all values are
 * distinct, and they are listed out of numeric order.
 */
package app.ids;

public abstract class StyleIds {

    public static int App = 2132082701;

    public static int DialogTheme = 2132082997;

    public static int Theme_Tv = 2132083436;

    public static int TransparentActivity = 2132083558;

    public static int App_CustomActiveIndicatorStyle = 2132082702;

    public static int Theme_VPNAndroid = 2132083437;

    public static int ApplicationTheme = 2132082705;

    public static int ApplicationTheme_Base = 2132082706;

    public static int App_TextAppearance = 2132082703;

    public static int App_TextAppearance_BottomMenuItem = 2132082704;

    public static int AlertDialogTheme = 2132082690;

    /**
     * Several names pair with a _Base variant, such as AlertDialogTheme and AlertDialogTheme_Base,
     * and each holds its own separate value.
     */
    public static int AlertDialogTheme_Base = 2132082691;
}
