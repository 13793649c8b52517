/*
 * Draws a week of per-day usage as a bar chart in Compose. DailyUsageChart builds a bordered card
 * with a 24h/0h label column and passes the list to TableGraph, which places one bottom-aligned
 * bar per DailyUsage. Each bar's height is sessionTime divided by 24, clamped to 0..1, then
 * multiplied by a shared Animatable that rises from 0 to 1, and finally by graphHeight in dp.
 * Clicking a bar launches a coroutine that shows that bar's tooltip, which UsageItem renders with
 * the raw sessionTime.
 */
package com.dordarix.vpn.ui.features.statistics

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.statistics.DailyUsage
import app.theme.ThemeLocals.LocalColors as LocalColorCollection
import app.typography.TypographyStyles

/**
 * Width in dp of every bar and of the column that holds it and its label.
 */
@JvmField internal val barWidth = 22f
/**
 * Bar height in dp when the normalized value is 1. DailyUsageChart hardcodes the same 112.dp for
 * its axis column, so the two should be changed together.
 */
@JvmField internal val graphHeight = 112f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TableGraph(
    weeklyUsage: List<DailyUsage>,
    modifier: Modifier = Modifier
) {
    // Needed because tooltipState.show() suspends, and the click handler cannot call it directly.
    val coroutineScope = rememberCoroutineScope()
    // A single progress value shared by all bars, so they grow together. remember keeps it across
    // recompositions, so it is not recreated at 0 on each frame.
    val animationProgress = remember { Animatable(0f) }

    // Keyed on weeklyUsage. Nothing here resets the value to 0, so a later run only animates
    // toward 1 from wherever the value already is.
    LaunchedEffect(weeklyUsage) {
        animationProgress.animateTo(targetValue = 1f)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = 8.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            weeklyUsage.forEach { dailyUsage ->
                // Calculate normalized height (max 24 hours)
                val normalizedHeight = (dailyUsage.sessionTime / 24f).toDouble().coerceIn(0.0, 1.0)
                // Reading .value during composition makes the bars recompose on each animation
                // frame. For example, 0.25 at progress 0.5 gives 0.125, which is 14 dp at
                // graphHeight 112.
                val height = animationProgress.value * normalizedHeight

                Column(
                    modifier = Modifier
                        .width(barWidth.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Created inside the loop, so each bar keeps its own independent tooltip
                    // state.
                    val tooltipState = rememberTooltipState(
                        initialIsVisible = false, isPersistent = false
                    )

                    // The tooltip is only shown when a bar is clicked
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                        tooltip = {
                            UsageItem(dailyUsage)
                        },
                        state = tooltipState,
                        focusable = false,
                        enableUserInput = false,
                    ) {
                        Box(
                            modifier = Modifier
                                .width(barWidth.dp)
                                .height((graphHeight * height).dp)
                                .background(MaterialTheme.colorScheme.primary)
                                .clickable {
                                    coroutineScope.launch { tooltipState.show() }
                                }
                        )
                    }
                    // The Column arranges its children from the bottom, so every day label sits at
                    // the foot of its column while bar heights vary above it.
                    Text(
                        modifier = Modifier.padding(top = 10.dp),
                        text = dailyUsage.dateLabel,
                        color = Color(LocalColorCollection.current.textAndIconsSecondaryText.toULong()),
                        style = TypographyStyles.textStyle12Sp,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TooltipScope.UsageItem(
    dailyUsage: DailyUsage
) {
    PlainTooltip(
        shape = RoundedCornerShape(8.dp),
        containerColor = Color(LocalColorCollection.current.backgroundBgForTables.toULong()),
        shadowElevation = 4.dp,
    ) {
        // Shows the number exactly as stored, with no unit or formatting.
        Text(text = dailyUsage.sessionTime.toString())
    }
}

@Composable
fun DailyUsageChart(
    dailyUsages: List<DailyUsage>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to this outer card only.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(LocalColorCollection.current.backgroundBgForTables.toULong()),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 0.5f.dp,
                color = Color(LocalColorCollection.current.textAndIconsSeparators.toULong()),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Its height matches graphHeight so the two labels span the same vertical range as the
            // bars. SpaceEvenly leaves a gap above 24h and below 0h.
            Column(
                modifier = Modifier.height(112.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "24h",
                    color = Color(LocalColorCollection.current.textAndIconsSecondaryText.toULong()),
                    style = TypographyStyles.textStyle12Sp,
                )
                Text(
                    text = "0h",
                    color = Color(LocalColorCollection.current.textAndIconsSecondaryText.toULong()),
                    style = TypographyStyles.textStyle12Sp
                )
            }
            Spacer(Modifier.width(10.dp))
            // Takes the width left after the label column and spacer, and receives only the list.
            TableGraph(dailyUsages)
        }
    }
}
