package pridanix.tv.ui.util

/** Focused-scale classes of TV buttons, in the order TvScaleTypeMappings and HomeScreenKt read. */
enum class TvScaleType {
    NONE,
    SMALL,
    MEDIUM,
    LARGE,
    ADAPTIVE,
}
