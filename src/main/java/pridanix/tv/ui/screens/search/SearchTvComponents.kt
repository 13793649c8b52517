package pridanix.tv.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.TypographyStyles
import com.dordarix.vpn.ui.model.ConnectionState
import pridanix.tv.R
import ui.compose.ComposeComponents

/**
 * Pieces of the TV search screen (SearchTvScreenContent): connection status line, search field,
 * disconnect button, section title and one focusable result row.
 */

/** One line naming the VPN connection state. */
@Composable
fun TvConnectionStatus(
    modifier: Modifier = Modifier,
    connectionState: ConnectionState,
) {
    val text =
        when (connectionState) {
            ConnectionState.CONNECTED -> stringResource(R.string.state_connected)
            ConnectionState.CONNECTING -> stringResource(R.string.state_connecting)
            ConnectionState.PAUSED -> stringResource(R.string.paused_state)
            ConnectionState.DISCONNECTED -> stringResource(R.string.not_connected_state)
        }
    Text(text = text, modifier = modifier, style = TypographyStyles.medium24x32, color = Color.White)
}

/**
 * The query field. Each edit goes to onSearchQueryChanged (the map view model's search event);
 * the clear icon sends an empty query.
 */
@Composable
fun TvSearchBar(
    searchQuery: String,
    focusRequester: FocusRequester,
    onSearchQueryChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val onValueChanged = remember(onSearchQueryChanged) { { value: Any? -> onSearchQueryChanged(value as String) } }
    val onClear = remember(onSearchQueryChanged) { { onSearchQueryChanged("") } }
    // The field is a hand-passed-Composer function; 8 marks its onLeadingClick as defaulted.
    ComposeComponents.SearchTextField(
        searchQuery,
        onValueChanged,
        onClear,
        null,
        modifier.width(420.dp).focusRequester(focusRequester),
        currentComposer,
        0,
        8,
    )
}

/** Button that ends the current VPN session (onClick decides what happens for a guest). */
@Composable
fun TvSubscriptionButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = !isSelected) {
        Text(text = stringResource(R.string.disconnect))
    }
}

/** Title above a block of results. */
@Composable
fun TvCategoryHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.padding(start = 12.dp, bottom = 8.dp),
        style = TypographyStyles.textStyle20SpAlt,
        color = Color.White,
    )
}

/** A focusable result row: highlighted while selected or focused, onFocused runs on focus. */
@Composable
fun TvLocationItem(
    name: String,
    isSelected: Boolean,
    onItemClicked: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }
    val background =
        when {
            isFocused -> Color.White
            isSelected -> Color.White.copy(alpha = 0.2f)
            else -> Color.White.copy(alpha = 0.05f)
        }
    Text(
        text = name,
        modifier =
            modifier
                .fillMaxWidth()
                .onFocusChanged {
                    isFocused = it.isFocused
                    if (it.isFocused) onFocused()
                }
                .background(background, RoundedCornerShape(8.dp))
                .clickable(onClick = onItemClicked)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        style = TypographyStyles.regular20x24,
        color = if (isFocused) Color.Black else Color.White,
    )
}
