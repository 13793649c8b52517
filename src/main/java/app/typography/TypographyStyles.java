package app.typography;

import com.google.firebase.perf.util.j;

import app.dialog.AppDialog;

import app.text.style.TextStyle;

import app.text.font.FontStyle;

import app.text.font.FontFeature;

/** Shared text styles, named by font style, font size and line height. */
public abstract class TypographyStyles {
    /**
     * Every field is final and assigned exactly once in the static block below, so adding a field
     * needs a matching assignment there or the class will not compile. Each name must stay in step
     * with the arguments it is built from, since callers pick a style by its name alone.
     */
    public static final TextStyle medium32x40;
    public static final TextStyle book32x40;
    public static final TextStyle book28x36;
    public static final TextStyle book24x32;
    public static final TextStyle regular22x28;
    public static final TextStyle bold22x28;
    public static final TextStyle medium24x32;
    public static final TextStyle book20x24;
    public static final TextStyle regular20x24;
    public static final TextStyle regular18x22;
    public static final TextStyle bold19x32;
    public static final TextStyle medium18x22;
    public static final TextStyle book16x22;
    public static final TextStyle book16x24;
    public static final TextStyle book15x22;
    public static final TextStyle regular16x22;
    public static final TextStyle regular16x24;
    public static final TextStyle bold16x22;
    public static final TextStyle book17x22;
    public static final TextStyle medium16x22;
    public static final TextStyle book14x18;
    public static final TextStyle book14x20;
    public static final TextStyle book13x16;
    public static final TextStyle book14x22;
    public static final TextStyle regular14x18;
    public static final TextStyle regular14x20;
    public static final TextStyle book13x18;
    public static final TextStyle book15x20;
    public static final TextStyle regular15x18;
    public static final TextStyle book12x18;
    public static final TextStyle book12x16;
    public static final TextStyle book12x20;
    public static final TextStyle regular12x18;
    /**
     * Built from exactly the same arguments as book12x18 but as its own object.
     */
    public static final TextStyle book12x18Secondary;
    public static final TextStyle regular10x12;
    public static final TextStyle regular11x13;
    public static final TextStyle regular17x22;
    public static final TextStyle medium17x22;

    static {
        // This block runs once, when the class is first initialized, so every AppDialog font call
        // below happens at that moment and not when a style is later read.
        FontStyle light = FontStyle.light;
        FontStyle font = AppDialog.mediumStyle();
        // The font is fetched again just before each construction, so every style gets its own
        // call's result. The first j.p argument is the font size and the last is the line height.
        // For example, medium32x40 below passes j.p(32) and j.p(40), and book14x20 passes j.p(14)
        // and j.p(20). All styles share the other arguments: 0L, null, 0L, 0 and 16646137.
        new TextStyle(0L, j.p(46), font, null, 0L, 0, j.p(69), 16646137);
        font = AppDialog.mediumStyle();
        medium32x40 = new TextStyle(0L, j.p(32), font, null, 0L, 0, j.p(40), 16646137);
        font = AppDialog.bookStyle();
        book32x40 = new TextStyle(0L, j.p(32), font, null, 0L, 0, j.p(40), 16646137);
        font = AppDialog.bookStyle();
        book28x36 = new TextStyle(0L, j.p(28), font, null, 0L, 0, j.p(36), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(28), font, null, 0L, 0, j.p(32), 16646137);
        font = AppDialog.bookStyle();
        book24x32 = new TextStyle(0L, j.p(24), font, null, 0L, 0, j.p(32), 16646137);
        font = AppDialog.regularStyle();
        new TextStyle(0L, j.p(24), font, null, 0L, 0, j.p(32), 16646137);
        font = AppDialog.regularStyle();
        regular22x28 = new TextStyle(0L, j.p(22), font, null, 0L, 0, j.p(28), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(22), font, null, 0L, 0, j.p(41), 16646137);
        font = AppDialog.regularStyle();
        new TextStyle(0L, j.p(22), font, null, 0L, 0, j.p(44), 16646137);
        font = AppDialog.boldStyle();
        bold22x28 = new TextStyle(0L, j.p(22), font, null, 0L, 0, j.p(28), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(24), font, null, 0L, 0, j.p(32), 16646137);
        font = AppDialog.mediumStyle();
        new TextStyle(0L, j.p(32), font, null, 0L, 0, j.p(36), 16646137);
        font = AppDialog.mediumStyle();
        medium24x32 = new TextStyle(0L, j.p(24), font, null, 0L, 0, j.p(32), 16646137);
        font = AppDialog.bookStyle();
        book20x24 = new TextStyle(0L, j.p(20), font, null, 0L, 0, j.p(24), 16646137);
        font = AppDialog.regularStyle();
        regular20x24 = new TextStyle(0L, j.p(20), font, null, 0L, 0, j.p(24), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(20), font, null, 0L, 0, j.p(24), 16646137);
        font = AppDialog.mediumStyle();
        new TextStyle(0L, j.p(20), font, null, 0L, 0, j.p(24), 16646137);
        font = AppDialog.bookStyle();
        new TextStyle(0L, j.p(18), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.regularStyle();
        regular18x22 = new TextStyle(0L, j.p(18), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(18), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.boldStyle();
        bold19x32 = new TextStyle(0L, j.p(19), font, null, 0L, 0, j.p(32), 16646137);
        font = AppDialog.mediumStyle();
        medium18x22 = new TextStyle(0L, j.p(18), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.bookStyle();
        book16x22 = new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.bookStyle();
        book16x24 = new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(24), 16646137);
        font = AppDialog.bookStyle();
        book15x22 = new TextStyle(0L, j.p(15), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.regularStyle();
        regular16x22 = new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.regularStyle();
        regular16x24 = new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(24), 16646137);
        font = AppDialog.boldStyle();
        bold16x22 = new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.bookStyle();
        book17x22 = new TextStyle(0L, j.p(17), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.mediumStyle();
        medium16x22 = new TextStyle(0L, j.p(16), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.bookStyle();
        book14x18 = new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        book14x20 = new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(20), 16646137);
        font = AppDialog.bookStyle();
        book13x16 = new TextStyle(0L, j.p(13), font, null, 0L, 0, j.p(16), 16646137);
        font = AppDialog.bookStyle();
        book14x22 = new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.regularStyle();
        regular14x18 = new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.regularStyle();
        regular14x20 = new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(20), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.mediumStyle();
        new TextStyle(0L, j.p(14), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        // This is the only style here with a non-null FontFeature, and the only one whose last
        // argument differs from 16646137. Copying this line for a new style carries both
        // differences with it.
        new TextStyle(0L, j.p(14), font, new FontFeature(1), 0L, 0, j.p(18), 16646129);
        font = AppDialog.bookStyle();
        book13x18 = new TextStyle(0L, j.p(13), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        book15x20 = new TextStyle(0L, j.p(15), font, null, 0L, 0, j.p(20), 16646137);
        font = AppDialog.regularStyle();
        new TextStyle(0L, j.p(13), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(13), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.regularStyle();
        regular15x18 = new TextStyle(0L, j.p(15), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.mediumStyle();
        new TextStyle(0L, j.p(13), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        book12x18 = new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        book12x16 = new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(16), 16646137);
        font = AppDialog.bookStyle();
        book12x20 = new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(20), 16646137);
        font = AppDialog.regularStyle();
        regular12x18 = new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.mediumStyle();
        new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        // The arguments match book12x18 exactly, yet this is a separate instance. Editing either
        // line leaves the other style unchanged, so keep them in step by hand if they must look
        // alike.
        book12x18Secondary = new TextStyle(0L, j.p(12), font, null, 0L, 0, j.p(18), 16646137);
        font = AppDialog.bookStyle();
        new TextStyle(0L, j.p(10), font, null, 0L, 0, j.p(12), 16646137);
        font = AppDialog.regularStyle();
        // The smallest named style: a 10 size on a 12 line height. Its name, like the others,
        // follows those two j.p arguments.
        regular10x12 = new TextStyle(0L, j.p(10), font, null, 0L, 0, j.p(12), 16646137);
        font = AppDialog.boldStyle();
        new TextStyle(0L, j.p(10), font, null, 0L, 0, j.p(12), 16646137);
        font = AppDialog.mediumStyle();
        new TextStyle(0L, j.p(10), font, null, 0L, 0, j.p(12), 16646137);
        font = AppDialog.bookStyle();
        new TextStyle(0L, j.p(11), font, null, 0L, 0, j.p(13), 16646137);
        font = AppDialog.regularStyle();
        regular11x13 = new TextStyle(0L, j.p(11), font, null, 0L, 0, j.p(13), 16646137);
        font = AppDialog.regularStyle();
        // These last two styles sit outside the descending size order used above. Where a style is
        // placed in this block does not affect its values.
        regular17x22 = new TextStyle(0L, j.p(17), font, null, 0L, 0, j.p(22), 16646137);
        font = AppDialog.mediumStyle();
        medium17x22 = new TextStyle(0L, j.p(17), font, null, 0L, 0, j.p(22), 16646137);
    }
}
