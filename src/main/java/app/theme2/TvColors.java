package app.theme2;

import app.util.HashUtil;

import androidx.compose.ui.graphics.B_2;
import androidx.compose.ui.graphics.t_2;

/**
 * Fixed palette of packed color longs. equals, hashCode and toString each list every field in
 * declaration order, so a new field must be added to all three.
 */
public final class TvColors {
    /**
     * Literals above Integer.MAX_VALUE need the L suffix and go through B_2.d. The smaller values
     * further down pass an int to B_2.c instead.
     */
    public final long tvBackground = B_2.d(4279966491L);
    public final long tvSubtitleText = B_2.d(4289374890L);
    public final long focusedCardBackground = B_2.d(4280887593L);
    public final long cardBackground = B_2.d(4281282352L);
    public final long connectedBorderColor = B_2.d(4280198214L);
    public final long tvText = B_2.d(4293125091L);
    public final long blue = B_2.d(4279987955L);
    public final long darkSurface = B_2.d(4279440148L);
    /**
     * Uses the same literal as tvText. The two are independent fields, so changing one leaves the
     * other as it is.
     */
    public final long onSurface = B_2.d(4293125091L);
    public final long onSurfaceVariant = B_2.d(4291086277L);
    public final long white = B_2.d(4294967295L);
    public final long black = B_2.d(4278190080L);
    public final long transparent = B_2.c(0);
    public final long red = B_2.d(4294919750L);
    public final long yellow = B_2.d(4294956544L);
    public final long grey = B_2.d(4286216826L);
    public final long whiteBorderColor = B_2.d(4292467161L);
    public final long inverseSurface = B_2.d(4286414462L);
    public final long inverseOnSurface = B_2.d(4282006844L);
    public final long darkInverseSurface = B_2.d(4280756264L);
    public final long secondaryBackground = B_2.c(1715750726);
    public final long inversePrimary = B_2.d(4278933456L);
    public final long brandBlueMain = B_2.d(4282294264L);
    public final long greyBackground = B_2.c(738197503);
    public final long backgroundHandleShimmerEffect = B_2.d(4282400834L);
    public final long backgroundHandleShimmerEffectHighlight = B_2.d(4283453522L);
    public final long qrCardBackground = B_2.d(2571256387L);
    public final long greyContainerColor = B_2.d(4288124823L);
    public final long outline = B_2.d(4287533455L);
    public final long surfaceVariant = B_2.d(4282664774L);
    /**
     * Repeats the surfaceVariant literal instead of reading that field and passes it through t_2.b
     * with 0.4f. If surfaceVariant changes, this literal must be changed to match.
     */
    public final long selectedChipColor = t_2.b(0.4f, B_2.d(4282664774L));

    public TvColors() {
    }

    /**
     * Compares every field with t_2.c, so two palettes are equal only when all thirty-one colors
     * match.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvColors)) {
            return false;
        }
        TvColors tvColors = (TvColors) other;
        return t_2.c(this.tvBackground, tvColors.tvBackground) && t_2.c(this.tvSubtitleText, tvColors.tvSubtitleText) && t_2.c(this.focusedCardBackground, tvColors.focusedCardBackground) && t_2.c(this.cardBackground, tvColors.cardBackground) && t_2.c(this.connectedBorderColor, tvColors.connectedBorderColor) && t_2.c(this.tvText, tvColors.tvText) && t_2.c(this.blue, tvColors.blue) && t_2.c(this.darkSurface, tvColors.darkSurface) && t_2.c(this.onSurface, tvColors.onSurface) && t_2.c(this.onSurfaceVariant, tvColors.onSurfaceVariant) && t_2.c(this.white, tvColors.white) && t_2.c(this.black, tvColors.black) && t_2.c(this.transparent, tvColors.transparent) && t_2.c(this.red, tvColors.red) && t_2.c(this.yellow, tvColors.yellow) && t_2.c(this.grey, tvColors.grey) && t_2.c(this.whiteBorderColor, tvColors.whiteBorderColor) && t_2.c(this.inverseSurface, tvColors.inverseSurface) && t_2.c(this.inverseOnSurface, tvColors.inverseOnSurface) && t_2.c(this.darkInverseSurface, tvColors.darkInverseSurface) && t_2.c(this.secondaryBackground, tvColors.secondaryBackground) && t_2.c(this.inversePrimary, tvColors.inversePrimary) && t_2.c(this.brandBlueMain, tvColors.brandBlueMain) && t_2.c(this.greyBackground, tvColors.greyBackground) && t_2.c(this.backgroundHandleShimmerEffect, tvColors.backgroundHandleShimmerEffect) && t_2.c(this.backgroundHandleShimmerEffectHighlight, tvColors.backgroundHandleShimmerEffectHighlight) && t_2.c(this.qrCardBackground, tvColors.qrCardBackground) && t_2.c(this.greyContainerColor, tvColors.greyContainerColor) && t_2.c(this.outline, tvColors.outline) && t_2.c(this.surfaceVariant, tvColors.surfaceVariant) && t_2.c(this.selectedChipColor, tvColors.selectedChipColor);
    }

    public final int hashCode() {
        int i = t_2.l;
        // Folds the fields in declaration order, starting from the hash of tvBackground times 31.
        // Each mixHash call takes the running value, 31 and the next field. Reordering the fields
        // changes every hash.
        int head = HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(
                HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(
                HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(Long.hashCode(this.tvBackground) * 31,
                31, this.tvSubtitleText), 31, this.focusedCardBackground), 31, this.cardBackground), 31, this.connectedBorderColor),
                31, this.tvText), 31, this.blue), 31, this.darkSurface), 31, this.onSurface), 31, this.onSurfaceVariant),
                31, this.white), 31, this.black), 31, this.transparent), 31, this.red), 31, this.yellow), 31, this.grey),
                31, this.whiteBorderColor), 31, this.inverseSurface), 31, this.inverseOnSurface), 31, this.darkInverseSurface),
                31, this.secondaryBackground), 31, this.inversePrimary), 31, this.brandBlueMain), 31, this.greyBackground);
        // Continues from head. The shimmer hash is added to head before the multiply by 31, the
        // same way the first field seeds the chain.
        int tail = HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash(HashUtil.mixHash((Long.hashCode(this.backgroundHandleShimmerEffect) + head) * 31,
                31, this.backgroundHandleShimmerEffectHighlight), 31, this.qrCardBackground), 31, this.greyContainerColor), 31, this.outline), 31, this.surfaceVariant);
        // The last field is added without a further multiply.
        return Long.hashCode(this.selectedChipColor) + tail;
    }

    public final String toString() {
        // Each appendColor call receives one color and the label of the field that follows it, so
        // the output keeps declaration order.
        StringBuilder sb = new StringBuilder("TvColors(tvBackground=");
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
        HashUtil.appendColor(this.surfaceVariant, ", selectedChipColor=", sb);
        // The final color has no following label, so it is formatted with t_2.i and the closing
        // parenthesis is added separately.
        sb.append((Object) t_2.i(this.selectedChipColor));
        sb.append(')');
        return sb.toString();
    }
}
