package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.util2.UiHelpers
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreState

/**
 * The security score screen (UiHelpers.ParentHoverHost): the top bar with its back button, the
 * score gauge and the feature rows; a tapped row hands its feature name to [onScoreItemClicked].
 */
@Composable
fun SecurityScreen(
    uiState: SecurityScoreState,
    onScoreItemClicked: (SecurityScoreName) -> Unit,
    onBackButtonClicked: () -> Unit,
    modifier: Modifier? = null,
) {
    UiHelpers.ParentHoverHost(uiState, { onScoreItemClicked(it as SecurityScoreName) }, { onBackButtonClicked() }, modifier, currentComposer, 0)
}
