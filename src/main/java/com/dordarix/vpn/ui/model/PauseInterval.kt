/*
 * Defines the selectable pause lengths, each with a label resource and a clock sweep of six
 * degrees per minute, so 30 minutes gives 180.
 */
package com.dordarix.vpn.ui.model

import androidx.annotation.StringRes
import app.ids.StringIds2

enum class PauseInterval(
    @StringRes val textRes: Int,
    val clockSweepAngle: Float
) {
    FIVE_MINUTES(StringIds2.pause_5_mins, 30f),
    THIRTY_MINUTES(StringIds2.pause_30_mins, 180f),
    ONE_HOUR(StringIds2.pause_1_hour, 360f)
}
