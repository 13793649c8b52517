/*
 * Checks first whether any argument would alter the style, then combines the platform styles, and
 * only then builds a new ParagraphStyle, so a call that changes nothing allocates nothing and
 * returns the same instance.
 */
package app.text.style

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Merges the given fields onto style: a specified (or non-null) field wins over the style's own.
 * Returns style itself when no field would change it.
 */
fun mergeParagraphStyle(
    style: ParagraphStyle,
    textAlign: TextAlign,
    textDirection: TextDirection,
    lineHeight: TextUnit,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak,
    hyphens: Hyphens,
    textMotion: TextMotion?,
): ParagraphStyle {
    // An argument counts only when it is set and differs from the style's value: textAlign Center
    // on a style already Center adds nothing, and an Unspecified lineHeight is ignored whatever
    // the style holds.
    val requireMerge =
        (textAlign != TextAlign.Unspecified && textAlign != style.textAlign) ||
            (!lineHeight.isUnspecified && lineHeight != style.lineHeight) ||
            (textIndent != null && textIndent != style.textIndent) ||
            (textDirection != TextDirection.Unspecified && textDirection != style.textDirection) ||
            (platformStyle != null && platformStyle != style.platformStyle) ||
            (lineHeightStyle != null && lineHeightStyle != style.lineHeightStyle) ||
            (lineBreak != LineBreak.Unspecified && lineBreak != style.lineBreak) ||
            (hyphens != Hyphens.Unspecified && hyphens != style.hyphens) ||
            (textMotion != null && textMotion != style.textMotion)
    if (!requireMerge) return style
    val ownPlatformStyle = style.platformStyle
    // Platform styles are the one field combined rather than replaced: a missing side yields the
    // other as it is, and only when both exist does the style's own merge with the argument decide
    // the result.
    val mergedPlatformStyle = when {
        ownPlatformStyle == null -> platformStyle
        platformStyle == null -> ownPlatformStyle
        else -> ownPlatformStyle.merge(platformStyle)
    }
    // Each field falls back to the style's value when its argument is Unspecified or null, so
    // untouched fields carry over; a null textIndent keeps style.textIndent.
    return ParagraphStyle(
        textAlign = if (textAlign != TextAlign.Unspecified) textAlign else style.textAlign,
        textDirection = if (textDirection != TextDirection.Unspecified) textDirection else style.textDirection,
        lineHeight = if (lineHeight.isUnspecified) style.lineHeight else lineHeight,
        textIndent = textIndent ?: style.textIndent,
        platformStyle = mergedPlatformStyle,
        lineHeightStyle = lineHeightStyle ?: style.lineHeightStyle,
        lineBreak = if (lineBreak != LineBreak.Unspecified) lineBreak else style.lineBreak,
        hyphens = if (hyphens != Hyphens.Unspecified) hyphens else style.hyphens,
        textMotion = textMotion ?: style.textMotion,
    )
}
