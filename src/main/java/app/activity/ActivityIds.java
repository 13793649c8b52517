/*
 * Two mutable static integer identifiers, held as plain fields rather than constants.
 */
package app.activity;

public abstract class ActivityIds {
    public static int report_drawn = 2131362299;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362505;
}
