/*
 * Holds named int values as public static fields of an abstract class, so callers read them as
 * ColorResources.name and never need an instance. Every value shares the upper bits 0x7f06. The
 * values rise in the same order as the alphabetically listed names, from 0x7f060019 to 0x7f060418.
 */
package app.ids;

public abstract class ColorResources {
    /**
     * No field is final, so each use reads the value at run time instead of having it inlined. An
     * assignment anywhere changes what every later reader sees. In decimal, 0x7f060019 is
     * 2131099673.
     */
    public static int accent = 0x7f060019;
    public static int apex_blue_main = 0x7f06001e;
    public static int background_popup_background = 0x7f060023;
    public static int black = 0x7f060024;
    public static int bottom_nav_background_dark = 0x7f060025;
    public static int bottom_nav_background_light = 0x7f060026;
    public static int bottom_nav_item_color = 0x7f060027;
    public static int bottom_nav_selected = 0x7f060028;
    public static int bottom_nav_unselected_color = 0x7f060029;
    public static int bottom_nav_unselected_dark = 0x7f06002a;
    public static int bottom_nav_unselected_light = 0x7f06002b;
    public static int button_disabled = 0x7f060036;
    public static int button_primary = 0x7f060039;
    public static int button_primary_color = 0x7f06003a;
    public static int button_primary_pressed = 0x7f06003b;
    public static int checkable_text_color = 0x7f060042;
    public static int checked = 0x7f060043;
    public static int dark_green = 0x7f06006e;
    public static int dark_red = 0x7f06006f;
    public static int dialog_text_color_day = 0x7f060096;
    public static int dialog_text_color_night = 0x7f060097;
    public static int error_text = 0x7f06009e;
    public static int green = 0x7f0600a1;
    public static int grey = 0x7f0600a2;
    public static int grey_300 = 0x7f0600a3;
    public static int grey_800 = 0x7f0600a4;
    public static int grey_900 = 0x7f0600a5;
    public static int grey_blue = 0x7f0600a6;
    public static int grey_dark = 0x7f0600a7;
    public static int grey_light = 0x7f0600a8;
    public static int grey_light_50 = 0x7f0600a9;
    /**
     * DrawableResources also has a field named ic_launcher_background, with the unrelated value
     * 0x7f0801ad. Code that uses both classes must qualify the name to get this one, 0x7f0600ac.
     */
    public static int ic_launcher_background = 0x7f0600ac;
    public static int light_red = 0x7f0600ad;
    /**
     * map_background (0x7f06030c) is 607 above light_red (0x7f0600ad), the largest step between
     * neighbours in this class.
     */
    public static int map_background = 0x7f06030c;
    public static int orange = 0x7f0603ea;
    public static int orange_dark = 0x7f0603eb;
    public static int orange_dark_light = 0x7f0603ec;
    public static int orange_light = 0x7f0603ed;
    public static int panel_background = 0x7f0603ee;
    public static int panel_separator = 0x7f0603ef;
    public static int pressed = 0x7f0603f1;
    public static int primary = 0x7f0603f2;
    public static int primary_dark = 0x7f0603f3;
    public static int purple = 0x7f0603fc;
    public static int purple_200 = 0x7f0603fd;
    public static int purple_500 = 0x7f0603fe;
    public static int purple_700 = 0x7f0603ff;
    public static int purple_dark = 0x7f060400;
    public static int purple_light = 0x7f060401;
    public static int snackbar_background = 0x7f060408;
    public static int success_text = 0x7f060409;
    public static int teal_200 = 0x7f060410;
    public static int teal_700 = 0x7f060411;
    public static int text_and_icons_default = 0x7f060412;
    public static int warning_text = 0x7f060417;
    public static int white = 0x7f060418;
}
