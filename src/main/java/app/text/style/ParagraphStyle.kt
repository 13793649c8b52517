/*
 * Immutable set of paragraph-level text settings with value semantics: alignment, direction, line
 * height, indent, line breaking, hyphenation, text motion and a platform-specific part. The
 * constructor rejects a negative line height. merge layers another style's values onto this one
 * through mergeParagraphStyle. equals, hashCode and toString each cover all nine properties, so
 * styles built from equal values compare and hash alike and can serve as map keys.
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

class ParagraphStyle(
    val textAlign: TextAlign,
    val textDirection: TextDirection,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak,
    val hyphens: Hyphens,
    val textMotion: TextMotion?
) : ParagraphStyleBase {

    init {
        // Unspecified is exempt from the sign test; any other unit must have a value of zero or
        // more, so a lineHeight of (-2).sp makes check throw IllegalStateException with -2.0 in
        // the message.
        check(lineHeight == TextUnit.Unspecified || lineHeight.value >= 0) {
            "lineHeight can't be negative (${lineHeight.value})"
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null argument returns this same instance rather than a new one.
        if (other == null) return this
        // Passes every property of other, with this as the base, to mergeParagraphStyle; which
        // value wins for each property is decided there.
        return mergeParagraphStyle(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass or any other type is unequal even if its fields match.
        if (other !is ParagraphStyle) return false

        return textAlign == other.textAlign &&
                textDirection == other.textDirection &&
                lineHeight == other.lineHeight &&
                textIndent == other.textIndent &&
                platformStyle == other.platformStyle &&
                lineHeightStyle == other.lineHeightStyle &&
                lineBreak == other.lineBreak &&
                hyphens == other.hyphens &&
                textMotion == other.textMotion
    }

    /**
     * Folds the fields in the same order as equals using the usual 31 multiplier; a null nullable
     * field adds 0, so equal styles always get equal hashes.
     */
    override fun hashCode(): Int {
        var hashCode = textAlign.hashCode()
        hashCode = 31 * hashCode + textDirection.hashCode()
        hashCode = 31 * hashCode + lineHeight.hashCode()
        hashCode = 31 * hashCode + (textIndent?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (platformStyle?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (lineHeightStyle?.hashCode() ?: 0)
        hashCode = 31 * hashCode + lineBreak.hashCode()
        hashCode = 31 * hashCode + hyphens.hashCode()
        hashCode = 31 * hashCode + (textMotion?.hashCode() ?: 0)
        return hashCode
    }

    /**
     * Lists all nine properties by name, in constructor order.
     */
    override fun toString(): String {
        return "ParagraphStyle(" +
                "textAlign=$textAlign, " +
                "textDirection=$textDirection, " +
                "lineHeight=$lineHeight, " +
                "textIndent=$textIndent, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=$lineHeightStyle, " +
                "lineBreak=$lineBreak, " +
                "hyphens=$hyphens, " +
                "textMotion=$textMotion" +
                ")"
    }
}
