@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.components

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.callComposable

/**
 * The read-only field that anchors an exposed drop-down menu (ScreenContentLambda variant 0),
 * written from its one call: the chosen text and the menu's open/closed arrow.
 */
object DropdownFields {
    @Suppress("UNUSED_PARAMETER")
    fun selectionField(text: String, expanded: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            OutlinedTextField(
                value = text,
                onValueChange = {},
                modifier = modifier,
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            )
        }
}
