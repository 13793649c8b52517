package app.factory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui.state.AppInfo
import pridanix.tv.ui.screens.settings.components.AppExclusionItem

/**
 * The exclude-apps drawer's list (SettingsSlotRenderer kind 0), built from the five values that
 * ExcludeAppsComponent takes: a row per app as ExcludeAppsComponent's own list draws it. The
 * drawer's flag, focus requester and dismiss action are the drawer's; the list only keys on them.
 */
class ScreenLambda(
    val apps: List<*>,
    val onAppExcluded: (Any?) -> Unit,
    val showDrawer: Boolean,
    val focusRequester: FocusRequester,
    val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items((apps as List<AppInfo>).sortedByDescending { it.isSystemApp == false }) { app ->
            AppExclusionItem(app, onAppExcluded, app.isSelected, Modifier.padding(16.dp))
        }
    }
}
