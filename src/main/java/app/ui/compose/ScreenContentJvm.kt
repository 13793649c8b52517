@file:JvmName("ScreenContentJvm")

package app.ui.compose

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour helpers that ScreenContentLambda (Java) cannot call directly, because their Kotlin
 * names are mangled by value-class parameters.
 */

/** Button colours whose container is the theme's primary colour, the rest the defaults. */
@Composable
fun primaryButtonColors(): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)

/** The default top app bar colours with a transparent container. */
fun transparentContainer(colors: TopAppBarColors): TopAppBarColors =
    colors.copy(containerColor = Color.Transparent)

/** The default top app bar colours. */
@Composable
fun defaultTopAppBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors()

/** material3 TopAppBar with a title, a navigation icon and colours, the rest the defaults. */
@Composable
fun topAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    colors: TopAppBarColors,
) {
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    androidx.compose.material3.TopAppBar(title = title, navigationIcon = navigationIcon, colors = colors)
}

/** The given top app bar colours with another container colour (a packed Color). */
fun containerColor(colors: TopAppBarColors, color: Long): TopAppBarColors =
    colors.copy(containerColor = Color(color.toULong()))
