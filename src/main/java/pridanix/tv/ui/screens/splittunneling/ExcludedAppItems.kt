package pridanix.tv.ui.screens.splittunneling

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.ui.state.AppInfo
import com.dordarix.vpn.domain.model.SecurityScoreName

/**
 * The excluded-apps list's rows (ExcludedAppsList): one ExcludedAppsListContent per app, which
 * toggles the app in [apps]; the first row takes [focusRequester]. Written from its caller.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T, S> LazyListScope.excludedAppItems(
    apps: SnapshotStateList<T>,
    selection: MutableState<S>,
    focusRequester: FocusRequester,
) {
    itemsIndexed(apps) { index, app ->
        ExcludedAppsListContent(app as AppInfo, apps, index, focusRequester).invoke(currentComposer, 0)
    }
}

/** The security score item's action button label: the item's own name. Written from its caller. */
@Composable
internal fun SecurityScoreButtonLabel(securityScoreName: SecurityScoreName) {
    Text(stringResource(securityScoreName.value))
}
