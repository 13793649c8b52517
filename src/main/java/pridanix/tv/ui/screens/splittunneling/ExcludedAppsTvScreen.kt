package pridanix.tv.ui.screens.splittunneling

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Switch
import androidx.tv.material3.Text
import app.ui.state.AppInfo
import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * TV split-tunnelling screen: the installed apps, each with a switch; a switched-on app is
 * excluded from the VPN. The switches edit a local copy of the list; back saves the selection
 * (ExcludedAppsViewModel.handleOnBackClicked) and then leaves the screen.
 *
 * A null [viewModel] takes the one kept for this destination (the navigation back-stack entry),
 * created by the activity's view-model factory, so each visit reloads the saved selection.
 */
@Composable
fun SplitTunnelingScreen(viewModel: ExcludedAppsViewModel?, modifier: Modifier = Modifier) {
    val activity = LocalContext.current as ComponentActivity
    val owner = LocalViewModelStoreOwner.current ?: activity
    val excludedAppsViewModel = viewModel ?: viewModel(
        ExcludedAppsViewModel::class,
        owner,
        null,
        activity.defaultViewModelProviderFactory,
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: activity.defaultViewModelCreationExtras,
    )
    val apps by excludedAppsViewModel.apps.collectAsStateWithLifecycle()
    val isLoading = excludedAppsViewModel.loading.collectAsStateWithLifecycle()

    // Local, editable copy of the list; AppToggleHandler replaces the toggled entry in it.
    val listState = remember { mutableStateListOf<AppInfo>() }
    LaunchedEffect(apps) {
        listState.clear()
        listState.addAll(apps)
    }

    val focusRequester = remember { FocusRequester() }
    // Focus goes to the first app once the list has been loaded.
    LaunchedEffect(isLoading.value, listState.size) {
        if (listState.isNotEmpty()) ExcludeAppsTvScreenFocus(focusRequester, isLoading)
    }

    // The first back press saves the selection and disables this handler; the press is then
    // forwarded to the dispatcher, which leaves the screen.
    val backPressHandled = remember { mutableStateOf(false) }
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    BackHandler(enabled = !backPressHandled.value) {
        excludedAppsViewModel.handleOnBackClicked(listState.toList())
        backPressHandled.value = true
    }
    LaunchedEffect(backPressHandled.value) {
        if (backPressHandled.value) ExcludeAppsTvScreenBackPress(backDispatcherOwner, backPressHandled)
    }

    // The first commit's scaffold: the top bar (SplitTunnelingLambdas.barLambda) over the app
    // list (ExcludedAppsList, one ExcludedAppsListContent row per app).
    Scaffold(modifier = modifier, topBar = { (SplitTunnelingLambdas.barLambda as Any as ComposableLambda).invoke(currentComposer, 0) }) { innerPadding ->
        ExcludedAppsList(innerPadding, listState, backPressHandled, focusRequester)
    }
}

/**
 * One app: icon, name and a switch showing [checked]; clicking the row flips it through
 * [onCheckedChange].
 */
@JvmName("AppToggleRow")
@Composable
fun AppToggleRow(
    appInfo: AppInfo,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    top: Dp,
    bottom: Dp,
) {
    Surface(
        onClick = { onCheckedChange(!checked) },
        modifier = modifier
            .fillMaxWidth()
            .padding(top = top, bottom = bottom),
        colors = ClickableSurfaceDefaults.colors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icon = appInfo.icon
            if (icon != null) {
                val bitmap = remember(icon) { icon.toBitmap(96, 96).asImageBitmap() }
                Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(Modifier.width(16.dp))
            }
            Text(
                text = appInfo.name,
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Switch(checked = checked, onCheckedChange = null)
        }
    }
}

/**
 * Top bar of the excluded-apps screen: [title] on a [containerColor] bar. Called from Java
 * (SplitTunnelingContentLambda), which cannot call Material's TopAppBar directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("SplitTunnelingTopBar")
@Composable
fun SplitTunnelingTopBar(title: @Composable () -> Unit, containerColor: Color) {
    TopAppBar(title = title, colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor))
}

/**
 * Coroutine block launched by RefreshExcludedAppsAction after the save: forwards the back press
 * (ExcludeAppsTvScreenBackPress) and clears [backPressHandled].
 */
fun excludedAppsBackPressBlock(
    owner: OnBackPressedDispatcherOwner?,
    backPressHandled: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = { ExcludeAppsTvScreenBackPress(owner, backPressHandled) }
