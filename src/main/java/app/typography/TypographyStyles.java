/*
 * Builds a fixed set of Compose TextStyle constants once, when the class is loaded, and exposes
 * them as static final fields. A static initializer calls TypographyJvm.textStyle with a size, a
 * FontWeight, a third argument and a line height, and stores some of the results in named fields.
 * A second layer of fields then aliases those named styles by font size, and two static getters
 * return two of the aliases. The aliases depend on the order of initialization, because they read
 * values that the static block assigns. The class is abstract and declares no instance members, so
 * callers use only its statics.
 */
package app.typography;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;

/** Shared text styles, named by font style, font size and line height. */
public abstract class TypographyStyles {
    /**
     * Each of these blank finals is assigned exactly once in the static block below. The first
     * number in a name is the size passed as the first argument, and the second number is the line
     * height passed as the last argument.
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
    public static final TextStyle book12x18Secondary;
    public static final TextStyle regular10x12;
    public static final TextStyle regular11x13;
    public static final TextStyle regular17x22;
    public static final TextStyle medium17x22;

    static {
        // Light is fetched once and reused for every style whose name starts with book, so book in
        // these names means FontWeight light. Normal maps to regular, and medium and bold keep
        // their own names.
        FontWeight light = FontWeight.Companion.getLight();
        // The single local font is reassigned before each call. A new style is added by setting
        // font and then calling textStyle, and leaving out the reassignment would silently carry
        // over the previous weight.
        FontWeight font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(46, font, null, 69);
        font = FontWeight.Companion.getMedium();
        // For example, medium32x40 passes size 32, the medium weight, null as the third argument
        // and line height 40.
        medium32x40 = TypographyJvm.textStyle(32, font, null, 40);
        font = light;
        // Book32x40 shares its size and line height with medium32x40 and differs only in weight,
        // with light here against medium above.
        book32x40 = TypographyJvm.textStyle(32, font, null, 40);
        font = light;
        book28x36 = TypographyJvm.textStyle(28, font, null, 36);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(28, font, null, 32);
        font = light;
        book24x32 = TypographyJvm.textStyle(24, font, null, 32);
        font = FontWeight.Companion.getNormal();
        TypographyJvm.textStyle(24, font, null, 32);
        font = FontWeight.Companion.getNormal();
        regular22x28 = TypographyJvm.textStyle(22, font, null, 28);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(22, font, null, 41);
        font = FontWeight.Companion.getNormal();
        TypographyJvm.textStyle(22, font, null, 44);
        font = FontWeight.Companion.getBold();
        bold22x28 = TypographyJvm.textStyle(22, font, null, 28);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(24, font, null, 32);
        font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(32, font, null, 36);
        font = FontWeight.Companion.getMedium();
        medium24x32 = TypographyJvm.textStyle(24, font, null, 32);
        font = light;
        book20x24 = TypographyJvm.textStyle(20, font, null, 24);
        font = FontWeight.Companion.getNormal();
        regular20x24 = TypographyJvm.textStyle(20, font, null, 24);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(20, font, null, 24);
        font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(20, font, null, 24);
        font = light;
        TypographyJvm.textStyle(18, font, null, 22);
        font = FontWeight.Companion.getNormal();
        // Regular18x22 takes FontWeight normal, which follows the regular-means-normal mapping.
        regular18x22 = TypographyJvm.textStyle(18, font, null, 22);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(18, font, null, 22);
        font = FontWeight.Companion.getBold();
        // Bold19x32 is the only named style with size 19, and it has a line height of 32.
        bold19x32 = TypographyJvm.textStyle(19, font, null, 32);
        font = FontWeight.Companion.getMedium();
        medium18x22 = TypographyJvm.textStyle(18, font, null, 22);
        font = light;
        book16x22 = TypographyJvm.textStyle(16, font, null, 22);
        font = light;
        book16x24 = TypographyJvm.textStyle(16, font, null, 24);
        font = light;
        book15x22 = TypographyJvm.textStyle(15, font, null, 22);
        font = FontWeight.Companion.getNormal();
        regular16x22 = TypographyJvm.textStyle(16, font, null, 22);
        font = FontWeight.Companion.getNormal();
        regular16x24 = TypographyJvm.textStyle(16, font, null, 24);
        font = FontWeight.Companion.getBold();
        bold16x22 = TypographyJvm.textStyle(16, font, null, 22);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(16, font, null, 22);
        font = light;
        book17x22 = TypographyJvm.textStyle(17, font, null, 22);
        font = FontWeight.Companion.getMedium();
        medium16x22 = TypographyJvm.textStyle(16, font, null, 22);
        font = light;
        book14x18 = TypographyJvm.textStyle(14, font, null, 18);
        font = light;
        book14x20 = TypographyJvm.textStyle(14, font, null, 20);
        font = light;
        // Book13x16 keeps to the same pattern, with the light weight, size 13 and line height 16.
        book13x16 = TypographyJvm.textStyle(13, font, null, 16);
        font = light;
        book14x22 = TypographyJvm.textStyle(14, font, null, 22);
        font = FontWeight.Companion.getNormal();
        regular14x18 = TypographyJvm.textStyle(14, font, null, 18);
        font = FontWeight.Companion.getNormal();
        regular14x20 = TypographyJvm.textStyle(14, font, null, 20);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(14, font, null, 18);
        font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(14, font, null, 18);
        font = light;
        TypographyJvm.textStyle(14, font, 1, 18);
        font = light;
        book13x18 = TypographyJvm.textStyle(13, font, null, 18);
        font = light;
        book15x20 = TypographyJvm.textStyle(15, font, null, 20);
        font = FontWeight.Companion.getNormal();
        TypographyJvm.textStyle(13, font, null, 18);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(13, font, null, 18);
        font = FontWeight.Companion.getNormal();
        regular15x18 = TypographyJvm.textStyle(15, font, null, 18);
        font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(13, font, null, 18);
        font = light;
        book12x18 = TypographyJvm.textStyle(12, font, null, 18);
        font = light;
        book12x16 = TypographyJvm.textStyle(12, font, null, 16);
        font = light;
        book12x20 = TypographyJvm.textStyle(12, font, null, 20);
        font = FontWeight.Companion.getNormal();
        regular12x18 = TypographyJvm.textStyle(12, font, null, 18);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(12, font, null, 18);
        font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(12, font, null, 18);
        font = light;
        // Book12x18Secondary passes the same four arguments as book12x18, light at 12 with line
        // height 18, but it is a separate call, so it holds its own TextStyle object.
        book12x18Secondary = TypographyJvm.textStyle(12, font, null, 18);
        font = light;
        TypographyJvm.textStyle(10, font, null, 12);
        font = FontWeight.Companion.getNormal();
        regular10x12 = TypographyJvm.textStyle(10, font, null, 12);
        font = FontWeight.Companion.getBold();
        TypographyJvm.textStyle(10, font, null, 12);
        font = FontWeight.Companion.getMedium();
        TypographyJvm.textStyle(10, font, null, 12);
        font = light;
        TypographyJvm.textStyle(11, font, null, 13);
        font = FontWeight.Companion.getNormal();
        regular11x13 = TypographyJvm.textStyle(11, font, null, 13);
        font = FontWeight.Companion.getNormal();
        regular17x22 = TypographyJvm.textStyle(17, font, null, 22);
        font = FontWeight.Companion.getMedium();
        // Medium17x22 is the last assignment, so every blank final above has its value when the
        // alias fields below are initialized.
        medium17x22 = TypographyJvm.textStyle(17, font, null, 22);
    }

    // Names the callers use: the number is the font size, the suffix the style's rank among the
    // named styles of that size above (Alt/Two: second, Four: fourth).
    public static final TextStyle textStyle10Sp = regular10x12;
    /**
     * These alias initializers must stay below the static block. Java requires each blank final to
     * be definitely assigned before its value is read by simple name. For example, textStyle12Sp
     * resolves to book12x18 and not to book12x18Secondary, even though both were built with the
     * same arguments.
     */
    public static final TextStyle textStyle12Sp = book12x18;
    /**
     * Book12x16 is second among the named size-12 styles, after book12x18, so its alias takes the
     * Alt suffix.
     */
    public static final TextStyle textStyle12SpAlt = book12x16;
    /**
     * Only book13x16 and book13x18 are named at size 13, in that order, so the alias points at the
     * second one and there is no plain textStyle13Sp.
     */
    public static final TextStyle textStyle13SpAlt = book13x18;
    public static final TextStyle textStyle14Sp = book14x18;
    public static final TextStyle textStyle14SpTwo = book14x20;
    /**
     * Regular14x18 is the fourth named size-14 style, after book14x18, book14x20 and book14x22.
     * Book14x22 is the third, and it has no alias of its own.
     */
    public static final TextStyle textStyle14SpFour = regular14x18;
    public static final TextStyle textStyle15SpAlt = book15x20;
    /**
     * At size 16 the named order is book16x22, book16x24, regular16x22 and regular16x24, which
     * gives Sp, Alt and Four below. The third one has no alias.
     */
    public static final TextStyle textStyle16Sp = book16x22;
    public static final TextStyle textStyle16SpAlt = book16x24;
    public static final TextStyle textStyle16SpFour = regular16x24;
    /**
     * At size 18 the named order is regular18x22 and then medium18x22, so the plain Sp slot here
     * is left without an alias.
     */
    public static final TextStyle textStyle18SpAlt = medium18x22;
    /**
     * Book20x24 comes first at size 20, so regular20x24 is the second and takes Alt.
     */
    public static final TextStyle textStyle20SpAlt = regular20x24;
    public static final TextStyle textStyle22Sp = regular22x28;
    public static final TextStyle textStyle24Sp = book24x32;
    /**
     * At size 24, book24x32 is first and medium24x32 is second, which matches textStyle24Sp and
     * textStyle24SpAlt.
     */
    public static final TextStyle textStyle24SpAlt = medium24x32;
    public static final TextStyle textStyle28Sp = book28x36;
    public static final TextStyle textStyle32Sp = medium32x40;
    /**
     * At size 32, medium32x40 is first and book32x40 is second, so here the medium style holds the
     * plain name.
     */
    public static final TextStyle textStyle32SpAlt = book32x40;

    // Kotlin callers that read these two through getters.
    public static TextStyle getTextStyle12SpAlt() {
        // The getter returns the field itself, so callers that use it and callers that read the
        // field directly get the same TextStyle reference.
        return textStyle12SpAlt;
    }

    public static TextStyle getTextStyle16Sp() {
        // Like the getter above, it returns the existing book16x22 instance and creates no new
        // style.
        return textStyle16Sp;
    }
}
