package searchbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R

/**
 * The map sheet's country search field (MapBottomSheetContent2, ALL_COUNTRIES tab): the query, a
 * clear button while it is not empty, and [onFocusChanged] with the field's focus (the sheet
 * expands when the field gets it). The original body exists nowhere; the look is a guess.
 */
object SearchPanel {
    @Composable
    fun render(
        value: String,
        onValueChange: (String) -> Unit,
        onClear: () -> Unit,
        onFocusChanged: (Boolean) -> Unit,
        modifier: Modifier,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) },
            placeholder = { Text(stringResource(R.string.search_for_countries_description)) },
            leadingIcon = { Icon(Icons.Filled.Search, stringResource(R.string.search_icon_content_description)) },
            trailingIcon = if (value.isEmpty()) null else ({
                IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, null) }
            }),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }
}
