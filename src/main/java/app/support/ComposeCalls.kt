package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable block from code that passes its Composer by hand (the decompiled composables
 * in AppHelpers), where Kotlin cannot call a composable directly. The block compiles to a function
 * of (Composer, Int) and is invoked with that composer and no changed flags; its result is returned.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> callComposable(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(composer, 0)
