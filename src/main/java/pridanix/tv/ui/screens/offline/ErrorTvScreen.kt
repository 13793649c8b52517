/*
 * Full-screen TV error layouts that pair a title and subtitle column with one button, which takes
 * focus as soon as it is laid out. Two wrappers fill the shared layout from string resources for a
 * code-generation failure and an offline state, and pass the caller's callback to the button.
 * Focus follows a fixed order: onPlaced sets isPlaced, which restarts the LaunchedEffect, which
 * then calls requestFocus on the requester attached to the button.
 */
package pridanix.tv.ui.screens.offline

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import pridanix.tv.ui.components.TvButton
import res.R
import app.theme2.tvColors as appColors

/**
 * Only the try-again callback and the modifier come from the caller; all three texts are read from
 * resources.
 */
@Composable
fun CouldNotGenerateCodeTvScreen(onTryAgainClicked: () -> Unit, modifier: Modifier = Modifier) {
    ErrorTvScreen(
        title = stringResource(R.string.could_not_generate_code_title),
        subtitle = stringResource(R.string.could_not_generate_code_subtitle),
        buttonText = stringResource(R.string.try_again),
        onButtonClicked = onTryAgainClicked,
        modifier = modifier
    )
}

/**
 * Renders the same full-screen layout as the other wrapper, not a separate window, and the close
 * button calls onCloseClicked.
 */
@Composable
fun OfflineDialog(onCloseClicked: () -> Unit, modifier: Modifier = Modifier) {
    ErrorTvScreen(
        title = stringResource(R.string.you_are_offline),
        subtitle = stringResource(R.string.offline_dialog_subtitle),
        buttonText = stringResource(R.string.close),
        onButtonClicked = onCloseClicked,
        modifier = modifier
    )
}

@Composable
fun ErrorTvScreen(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One remembered requester is given both to the focusRequester modifier and to the TvButton
    // parameter, so both refer to the same instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Stays false until the button is first placed, so focus is not requested before the requester
    // is attached to a node.
    var isPlaced by remember { mutableStateOf(false) }

    // Focus the button once it has been placed
    LaunchedEffect(isPlaced) {
        // The effect first runs with false and does nothing; the change to true relaunches it
        // once, and later placements set the same value, so the key does not change again.
        if (isPlaced) {
            focusRequester.requestFocus()
        }
    }

    // Padding comes before fillMaxSize and background, so the background is inset by 48dp on the
    // left and right instead of reaching the edges.
    Row(
        modifier = modifier
            .padding(horizontal = 48.dp)
            .fillMaxSize()
            .background(appColors().background, RectangleShape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding keeps 48dp between the text column and the button.
        Column(
            modifier = Modifier.padding(end = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = subtitle,
                color = Color(0xFFAAAAAA),
                fontSize = 16.sp,
                lineHeight = 22.sp
            )
        }

        // The onPlaced callback sets the flag that drives the focus effect above.
        TvButton(
            text = buttonText,
            onButtonClicked = onButtonClicked,
            modifier = Modifier
                .onPlaced { isPlaced = true }
                .focusRequester(focusRequester)
                .focusable(),
            focusRequester = focusRequester,
            contentPadding = PaddingValues(horizontal = 50.dp)
        )
    }
}
