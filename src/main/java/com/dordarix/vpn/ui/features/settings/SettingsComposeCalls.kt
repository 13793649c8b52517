@file:JvmName("SettingsComposeCalls")

package com.dordarix.vpn.ui.features.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * Java cannot name the Compose calls whose JVM names the Kotlin compiler mangles for value-class
 * parameters (Icon-ww6aTOc, Tab-wqdebIU, TopAppBar-GHTll3U), and
 * javac does not see their deprecated-hidden twins. The settings screens' Java content lambdas
 * call these instead (Text and padding: com.dordarix.vpn.ui.util.ComposeJvm). Colours travel as the packed Color value; null takes the library default.
 */

@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long?) {
    Icon(
        imageVector,
        contentDescription,
        modifier ?: Modifier,
        if (tint != null) Color(tint.toULong()) else LocalContentColor.current,
    )
}

@Composable
@Suppress("UNCHECKED_CAST")
fun tab(selected: Boolean, onClick: () -> Any?, modifier: Modifier?, text: (@Composable () -> Unit)?) {
    // The result of onClick is ignored, so the project's Function0<Any?> callbacks fit as they are.
    Tab(selected, onClick as () -> Unit, modifier ?: Modifier, text = text)
}

@Composable
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
fun topAppBar(title: Any, modifier: Modifier?, navigationIcon: Any?) {
    // The content lambdas come from Java as plain Function2 objects (ComposableLambdaImpl).
    if (navigationIcon != null) {
        TopAppBar(
            title as @Composable () -> Unit,
            modifier ?: Modifier,
            navigationIcon = navigationIcon as @Composable () -> Unit,
        )
    } else {
        TopAppBar(title as @Composable () -> Unit, modifier ?: Modifier)
    }
}

/** A 24dp material icon filled black, as material-icons' materialIcon { materialPath { } } builds it. */
fun filledIcon(name: String, pathData: List<PathNode>): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(pathData, fill = SolidColor(Color.Black)).build()
