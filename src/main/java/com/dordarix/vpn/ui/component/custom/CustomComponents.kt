package com.dordarix.vpn.ui.component.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Full-size overlay in [color] that takes every tap, so nothing under it reacts while it shows,
 * with a progress indicator in the middle (the base fragment's LoadingState).
 */
@Composable
fun TappableContainer(modifier: Modifier = Modifier, color: Color = Color.Transparent) {
    Box(
        modifier.fillMaxSize().background(color).clickable(interactionSource = null, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The compiled form the decompiled callers use (composer, changed bits, default mask): bit 1 of
 * [default] means "no modifier given".
 */
fun tappableContainer(modifier: Modifier?, color: Color, composer: Composer, changed: Int, default: Int) {
    val used = if (default and 1 != 0 || modifier == null) Modifier else modifier
    val body: @Composable () -> Unit = { TappableContainer(used, color) }
    composableLambdaInstance(-1094712045, true, body).invoke(composer, 0)
}

/** The same for Java callers, which hold the colour boxed (the Kotlin name above is mangled). */
@JvmName("tappableContainer")
fun tappableContainerJvm(modifier: Modifier?, color: Color?, composer: Composer, changed: Int, default: Int) =
    tappableContainer(modifier, color ?: Color.Transparent, composer, changed, default)

/**
 * A spinner of [progressSize] dp with a [strokeWidth] dp ring, centred in [modifier], with the
 * string [text] (a resource id; 0 for none) under it.
 */
@Composable
fun circularProgressWithText(text: Int, modifier: Modifier, strokeWidth: Float, progressSize: Float) {
    Box(modifier, contentAlignment = Alignment.Center) {
        androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                Modifier.size(androidx.compose.ui.unit.Dp(progressSize)),
                strokeWidth = androidx.compose.ui.unit.Dp(strokeWidth),
            )
            if (text != 0) {
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(text),
                    Modifier.padding(top = androidx.compose.ui.unit.Dp(16f)),
                )
            }
        }
    }
}

/**
 * The app's spinner; the callers place it (centred in a Box). An unspecified [color] takes the
 * material default.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    CircularProgressIndicator(modifier, color = color.takeOrElse { ProgressIndicatorDefaults.circularColor })
}

/**
 * A full-width row: [icon] (when given, [iconSize] dp), then [title] with [subtitle] under it
 * (when given), then [trailing] at the end. Java callers pass the defaults mask.
 */
@Composable
fun titledRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: androidx.compose.ui.graphics.vector.ImageVector? = null,
    trailing: (@Composable () -> Unit)? = null,
    iconSize: Float = 24f,
    titleStyle: androidx.compose.ui.text.TextStyle? = null,
) {
    androidx.compose.foundation.layout.Row(
        modifier.fillMaxWidth().padding(androidx.compose.ui.unit.Dp(16f), androidx.compose.ui.unit.Dp(16f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            androidx.compose.material3.Icon(icon, null, Modifier.size(androidx.compose.ui.unit.Dp(iconSize)), tint = Color.Unspecified)
            androidx.compose.foundation.layout.Spacer(Modifier.width(androidx.compose.ui.unit.Dp(16f)))
        }
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            androidx.compose.material3.Text(title, style = titleStyle ?: androidx.compose.material3.LocalTextStyle.current)
            if (subtitle != null) androidx.compose.material3.Text(subtitle)
        }
        trailing?.invoke()
    }
}
