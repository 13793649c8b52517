/*
 * Immutable ResetUiStateEvent that carries one ShortcutName, and equality compares that name.
 */
package app.profile.ui

import com.dordarix.vpn.domain.model.user.ShortcutName

data class OnShortcutClicked(val shortcutName: ShortcutName) : ResetUiStateEvent
