package com.dordarix.vpn.ui.features.profile.darkwebmonitor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.events.BackClicked
import app.theme.ThemeLocals
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.OnBackClicked
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailComposables

/**
 * The dark web monitor screen's top bar: the screen title (DarkWebMonitorComposables.topBarLambda)
 * and the back arrow, whose tap sends BackClicked to userEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DarkWebMonitorTopAppBar(userEvent: (Any?) -> Any?, modifier: Modifier = Modifier) {
    val colors = ThemeLocals.LocalColors.current
    TopAppBar(
        title = { DarkWebMonitorComposables.topBarLambda.invoke(currentComposer, 0) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { userEvent(BackClicked) }) {
                DarkWebMonitorContent.turnOffTitleContent.invoke(currentComposer, 0)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.backgroundBackground.toULong())),
    )
}

/**
 * The verify-email screen's top bar: no title and the back arrow, whose tap sends the verify
 * screen's OnBackClicked to userEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerifyEmailTopAppBar(userEvent: (Any?) -> Any?, modifier: Modifier = Modifier) {
    val colors = ThemeLocals.LocalColors.current
    TopAppBar(
        title = { VerifyEmailComposables.EMPTY_CONTENT_LAMBDA.invoke(currentComposer, 0) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { userEvent(OnBackClicked) }) {
                VerifyEmailComposables.BACK_BUTTON_LAMBDA.invoke(currentComposer, 0)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.backgroundBackground.toULong())),
    )
}
