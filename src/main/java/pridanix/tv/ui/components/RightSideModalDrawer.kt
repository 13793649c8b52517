/*
 * Requests focus for the first drawer item only while the drawer is open.
 */
package pridanix.tv.ui.components

import androidx.compose.ui.focus.FocusRequester

private fun focusFirstItemIfOpen(isOpen: Boolean, firstItemFocusRequester: FocusRequester) {
    if (isOpen) {
        firstItemFocusRequester.requestFocus()
    }
}
