/*
 * Value holder pairing an optional platform span style with an optional platform paragraph style,
 * compared and hashed by both parts.
 */
package app.text.style

import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle as SpanStyle

/**
 * Container for a platform specific [SpanStyle] and paragraph style.
 */
class PlatformTextStyle(val spanStyle: SpanStyle? = null, val paragraphStyle: PlatformParagraphStyle? = PlatformParagraphStyle()) {
    /**
     * Equal only when both parts match; null equals only null, so the default paragraphStyle, a
     * fresh PlatformParagraphStyle, differs from an explicit null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, counting a null as 0.
     */
    override fun hashCode(): Int {
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
