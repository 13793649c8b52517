/*
 * Focuses the first item once it is visible, but only while selectedCategory is null, meaning no
 * category has been opened.
 */
package pridanix.tv.ui.screens.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

fun requestFocusOnFirstItem(
    focusRequester: FocusRequester,
    isFirstItemVisible: MutableState<Boolean>,
    selectedCategory: MutableState<SettingCategory?>
) {
    if (isFirstItemVisible.value &&
        selectedCategory.value == null) {
        focusRequester.requestFocus()
    }
}
