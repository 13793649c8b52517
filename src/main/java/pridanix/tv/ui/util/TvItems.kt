package pridanix.tv.ui.util

/** A plain text segment of shimmerAnnotatedText. */
class TextItem(val content: String) : TvItem()

/**
 * A shimmering segment: sized to fit the larger of [expectedText] and [actualText]; shows
 * [actualText] (empty while null).
 */
class ShimmerText(val expectedText: String, val actualText: String?) : TvItem()
