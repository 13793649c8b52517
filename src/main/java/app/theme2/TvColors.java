/*
 * Defines a fixed TV color palette of thirty-one Compose color values, each packed into a long by
 * ColorKt.Color from a literal. selectedChipColor is instead derived from the surfaceVariant
 * literal through ColorJvm.colorCopy. Every field is set by its initializer, so each new instance
 * starts from the same literals. equals, hashCode and toString each walk the fields in declaration
 * order, so a new color must be added to all three at the matching position. TvColorsKt builds one
 * shared instance lazily and hands it out through getColors.
 */
package app.theme2;

import app.theme.ColorJvm;
import util.HashUtil;

import androidx.compose.ui.graphics.ColorKt;

public final class TvColors {
    /**
     * Literals above Integer.MAX_VALUE need the L suffix and go through ColorKt.Color(long). The smaller values
     * further down pass an int to ColorKt.Color(int) instead.
     */
    public final long tvBackground = ColorKt.Color(4279966491L);
    /**
     * Each field stores the long returned by ColorKt.Color rather than the literal itself, so the
     * comparisons, hashing and formatting below all work on that packed form.
     */
    public final long tvSubtitleText = ColorKt.Color(4289374890L);
    public final long focusedCardBackground = ColorKt.Color(4280887593L);
    public final long cardBackground = ColorKt.Color(4281282352L);
    public final long connectedBorderColor = ColorKt.Color(4280198214L);
    /**
     * tvText and onSurface start from the same literal but stay separate fields, so changing one
     * does not change the other.
     */
    public final long tvText = ColorKt.Color(4293125091L);
    public final long blue = ColorKt.Color(4279987955L);
    public final long darkSurface = ColorKt.Color(4279440148L);
    public final long onSurface = ColorKt.Color(4293125091L);
    public final long onSurfaceVariant = ColorKt.Color(4291086277L);
    public final long white = ColorKt.Color(4294967295L);
    public final long black = ColorKt.Color(4278190080L);
    public final long transparent = ColorKt.Color(0);
    public final long red = ColorKt.Color(4294919750L);
    public final long yellow = ColorKt.Color(4294956544L);
    public final long grey = ColorKt.Color(4286216826L);
    public final long whiteBorderColor = ColorKt.Color(4292467161L);
    public final long inverseSurface = ColorKt.Color(4286414462L);
    public final long inverseOnSurface = ColorKt.Color(4282006844L);
    public final long darkInverseSurface = ColorKt.Color(4280756264L);
    public final long secondaryBackground = ColorKt.Color(1715750726);
    public final long inversePrimary = ColorKt.Color(4278933456L);
    public final long brandBlueMain = ColorKt.Color(4282294264L);
    public final long greyBackground = ColorKt.Color(738197503);
    public final long backgroundHandleShimmerEffect = ColorKt.Color(4282400834L);
    public final long backgroundHandleShimmerEffectHighlight = ColorKt.Color(4283453522L);
    public final long qrCardBackground = ColorKt.Color(2571256387L);
    public final long greyContainerColor = ColorKt.Color(4288124823L);
    public final long outline = ColorKt.Color(4287533455L);
    public final long surfaceVariant = ColorKt.Color(4282664774L);
    /**
     * Repeats the surfaceVariant literal instead of reading that field and passes it through ColorJvm.colorCopy
     * with 0.4f. If surfaceVariant changes, this literal must be changed to match.
     */
    public final long selectedChipColor = ColorJvm.colorCopy(0.4f, ColorKt.Color(4282664774L));

    /**
     * Takes no arguments; all state comes from the field initializers above, which run before this
     * body.
     */
    public TvColors() {
    }

    /**
     * Compares every field with ColorJvm.colorEquals, so two palettes are equal only when all thirty-one colors
     * match.
     */
    public final boolean equals(Object other) {
        // Same-instance shortcut that returns true without running the thirty-one color
        // comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; the class is final, so
        // no subclass can reach this check.
        if (!(other instanceof TvColors)) {
            return false;
        }
        // The cast cannot fail after the instanceof check above.
        TvColors tvColors = (TvColors) other;
        // The && chain stops at the first field whose colors differ, and it checks
        // selectedChipColor last, after surfaceVariant.
        return ColorJvm.colorEquals(this.tvBackground, tvColors.tvBackground) && ColorJvm.colorEquals(this.tvSubtitleText, tvColors.tvSubtitleText) && ColorJvm.colorEquals(this.focusedCardBackground, tvColors.focusedCardBackground) && ColorJvm.colorEquals(this.cardBackground, tvColors.cardBackground) && ColorJvm.colorEquals(this.connectedBorderColor, tvColors.connectedBorderColor) && ColorJvm.colorEquals(this.tvText, tvColors.tvText) && ColorJvm.colorEquals(this.blue, tvColors.blue) && ColorJvm.colorEquals(this.darkSurface, tvColors.darkSurface) && ColorJvm.colorEquals(this.onSurface, tvColors.onSurface) && ColorJvm.colorEquals(this.onSurfaceVariant, tvColors.onSurfaceVariant) && ColorJvm.colorEquals(this.white, tvColors.white) && ColorJvm.colorEquals(this.black, tvColors.black) && ColorJvm.colorEquals(this.transparent, tvColors.transparent) && ColorJvm.colorEquals(this.red, tvColors.red) && ColorJvm.colorEquals(this.yellow, tvColors.yellow) && ColorJvm.colorEquals(this.grey, tvColors.grey) && ColorJvm.colorEquals(this.whiteBorderColor, tvColors.whiteBorderColor) && ColorJvm.colorEquals(this.inverseSurface, tvColors.inverseSurface) && ColorJvm.colorEquals(this.inverseOnSurface, tvColors.inverseOnSurface) && ColorJvm.colorEquals(this.darkInverseSurface, tvColors.darkInverseSurface) && ColorJvm.colorEquals(this.secondaryBackground, tvColors.secondaryBackground) && ColorJvm.colorEquals(this.inversePrimary, tvColors.inversePrimary) && ColorJvm.colorEquals(this.brandBlueMain, tvColors.brandBlueMain) && ColorJvm.colorEquals(this.greyBackground, tvColors.greyBackground) && ColorJvm.colorEquals(this.backgroundHandleShimmerEffect, tvColors.backgroundHandleShimmerEffect) && ColorJvm.colorEquals(this.backgroundHandleShimmerEffectHighlight, tvColors.backgroundHandleShimmerEffectHighlight) && ColorJvm.colorEquals(this.qrCardBackground, tvColors.qrCardBackground) && ColorJvm.colorEquals(this.greyContainerColor, tvColors.greyContainerColor) && ColorJvm.colorEquals(this.outline, tvColors.outline) && ColorJvm.colorEquals(this.surfaceVariant, tvColors.surfaceVariant) && ColorJvm.colorEquals(this.selectedChipColor, tvColors.selectedChipColor);
    }

    public final int hashCode() {
        int i = 0;
        // Folds the fields in declaration order, starting from the hash of tvBackground times 31.
        // Each hashStep call takes the running value, 31 and the next field. Reordering the fields
        // changes every hash.
        int head = HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(
                HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(
                HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(Long.hashCode(this.tvBackground) * 31,
                31, this.tvSubtitleText), 31, this.focusedCardBackground), 31, this.cardBackground), 31, this.connectedBorderColor),
                31, this.tvText), 31, this.blue), 31, this.darkSurface), 31, this.onSurface), 31, this.onSurfaceVariant),
                31, this.white), 31, this.black), 31, this.transparent), 31, this.red), 31, this.yellow), 31, this.grey),
                31, this.whiteBorderColor), 31, this.inverseSurface), 31, this.inverseOnSurface), 31, this.darkInverseSurface),
                31, this.secondaryBackground), 31, this.inversePrimary), 31, this.brandBlueMain), 31, this.greyBackground);
        // The fold is split into head and tail but continues the same recurrence.
        // backgroundHandleShimmerEffect's Long.hashCode is added to head, the sum is multiplied by
        // 31, and then the remaining five fields are stepped in. Example with small numbers: head
        // 2 and a field hash 3 give (3 + 2) * 31 = 155. Overflow wraps silently in int arithmetic.
        int tail = HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep(HashUtil.hashStep((Long.hashCode(this.backgroundHandleShimmerEffect) + head) * 31,
                31, this.backgroundHandleShimmerEffectHighlight), 31, this.qrCardBackground), 31, this.greyContainerColor), 31, this.outline), 31, this.surfaceVariant);
        // selectedChipColor is added without a further multiply by 31, so its Long.hashCode enters
        // unscaled. Long.hashCode XORs the high and low 32 bits, so both halves of each packed
        // color affect the result.
        return Long.hashCode(this.selectedChipColor) + tail;
    }

    public final String toString() {
        // The builder is seeded with the class name and the first field's label, so the first
        // appendColor call only needs to add its value and the next label.
        StringBuilder sb = new StringBuilder("TvColors(tvBackground=");
        // Each call passes a field's value and the label of the field after it, so inserting or
        // moving a field means updating two neighboring calls. The labels must also stay in the
        // field order used by equals and hashCode.
        HashUtil.appendColor(this.tvBackground, ", tvSubtitleText=", sb);
        HashUtil.appendColor(this.tvSubtitleText, ", focusedCardBackground=", sb);
        HashUtil.appendColor(this.focusedCardBackground, ", cardBackground=", sb);
        HashUtil.appendColor(this.cardBackground, ", connectedBorderColor=", sb);
        HashUtil.appendColor(this.connectedBorderColor, ", tvText=", sb);
        HashUtil.appendColor(this.tvText, ", blue=", sb);
        HashUtil.appendColor(this.blue, ", darkSurface=", sb);
        HashUtil.appendColor(this.darkSurface, ", onSurface=", sb);
        HashUtil.appendColor(this.onSurface, ", onSurfaceVariant=", sb);
        HashUtil.appendColor(this.onSurfaceVariant, ", white=", sb);
        HashUtil.appendColor(this.white, ", black=", sb);
        HashUtil.appendColor(this.black, ", transparent=", sb);
        HashUtil.appendColor(this.transparent, ", red=", sb);
        HashUtil.appendColor(this.red, ", yellow=", sb);
        HashUtil.appendColor(this.yellow, ", grey=", sb);
        HashUtil.appendColor(this.grey, ", whiteBorderColor=", sb);
        HashUtil.appendColor(this.whiteBorderColor, ", inverseSurface=", sb);
        HashUtil.appendColor(this.inverseSurface, ", inverseOnSurface=", sb);
        HashUtil.appendColor(this.inverseOnSurface, ", darkInverseSurface=", sb);
        HashUtil.appendColor(this.darkInverseSurface, ", secondaryBackground=", sb);
        HashUtil.appendColor(this.secondaryBackground, ", inversePrimary=", sb);
        HashUtil.appendColor(this.inversePrimary, ", brandBlueMain=", sb);
        HashUtil.appendColor(this.brandBlueMain, ", greyBackground=", sb);
        HashUtil.appendColor(this.greyBackground, ", backgroundHandleShimmerEffect=", sb);
        HashUtil.appendColor(this.backgroundHandleShimmerEffect, ", backgroundHandleShimmerEffectHighlight=", sb);
        HashUtil.appendColor(this.backgroundHandleShimmerEffectHighlight, ", qrCardBackground=", sb);
        HashUtil.appendColor(this.qrCardBackground, ", greyContainerColor=", sb);
        HashUtil.appendColor(this.greyContainerColor, ", outline=", sb);
        HashUtil.appendColor(this.outline, ", surfaceVariant=", sb);
        // This call writes the label for selectedChipColor, whose value the line below appends.
        HashUtil.appendColor(this.surfaceVariant, ", selectedChipColor=", sb);
        // The final color has no following label, so it is formatted with ColorJvm.colorToString and the closing
        // parenthesis is added separately.
        sb.append((Object) ColorJvm.colorToString(this.selectedChipColor));
        // Closes the parenthesis opened in the seed text, giving TvColors(tvBackground=..., ...,
        // selectedChipColor=...).
        sb.append(')');
        return sb.toString();
    }
}
