package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import functions.ActionFunction
import functions.ComposableFunction3

/** A section's state; written from SettingsComposableLambda's kind-2 line, which only passes it on. */
class SectionState

/**
 * Written from SettingsComposableLambda's kind-2 line: a titled section whose title runs [onClick]
 * and whose [content] is laid out in the column below it. The line shows no use of
 * [isAdditionalSection] or [state].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Section(
    title: String,
    isAdditionalSection: Boolean,
    state: SectionState,
    modifier: Modifier,
    content: ComposableFunction3,
    onClick: ActionFunction,
) {
    Column(modifier) {
        Text(title, Modifier.clickable { onClick() })
        content(this, currentComposer, 0)
    }
}
