package searchbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import pridanix.tv.ui.screens.home.compose.HomeScreenLambda

/**
 * The map sheet's country search field (MapBottomSheetContent2, ALL_COUNTRIES tab): the query, and
 * [onFocusChanged] with the field's focus (the sheet expands when the field gets it), drawn in the
 * first commit's search-field decoration (HomeScreenLambda's default kind: the search icon, the
 * placeholder while the query is empty, the clear button while it has text).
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
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) },
            singleLine = true,
            decorationBox = { inner -> HomeScreenLambda(value, 4, onClear).invoke(inner, currentComposer, 0) },
        )
    }
}
