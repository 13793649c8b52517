/*
 * Shows the delete-account page: a top bar, then either the warning with a delete button or, once
 * deleteSucceeded is true, the confirmation that the account is gone. Pressing the button only
 * sets a local confirming flag, and that flag shows an AlertDialog. Only the dialog's confirm
 * button calls deleteAction. The caller owns the outcome: it must pass deleteSucceeded = true to
 * switch the body to the success text.
 */
package com.dordarix.vpn.ui.features.profile.delete_account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds2
import app.ui.compose.ComposableLambdas
import app.ui.compose.ScreenContentLambda
import functions.ActionFunction
import app.theme.ThemeLocals
import app.typography.TypographyStyles

/**
 * Delete-account page: explains that all data goes, shows the signed-in e-mail and asks for a
 * confirmation before calling deleteAction. Once deleteSucceeded, shows the "account deleted" text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountScreen(
    deleteSucceeded: Boolean,
    deleteAction: () -> Unit,
    backAction: () -> Unit,
    email: String,
    modifier: Modifier?
) {
    // The theme keeps its colors as packed numbers, and each one is converted to a Color with
    // toULong where it is used.
    val colors = ThemeLocals.LocalColors.current
    // Local UI state that is true while the confirmation dialog is open. It lives only in this
    // composition, via remember.
    var confirming by remember { mutableStateOf(false) }
    // A null modifier falls back to the plain Modifier.
    Column(
        (modifier ?: Modifier).fillMaxSize().background(Color(colors.backgroundBackground.toULong()))
    ) {
        // The back icon calls backAction directly, with no confirmation.
        TopAppBar(
            title = { Text(stringResource(StringIds2.delete_my_account), color = Color(colors.textAndIconsPrimaryText.toULong())) },
            navigationIcon = {
                IconButton(onClick = backAction) { DeleteAccountComposables.BACK_BUTTON_LAMBDA.invoke(currentComposer, 0) }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(colors.backgroundBackground.toULong()))
        )
        // Adds 16 dp of side padding, 24 dp above and below, and 12 dp between items.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // After a successful delete, the delete button is no longer composed, so no second
            // delete can be started from this page.
            if (deleteSucceeded) {
                Text(stringResource(StringIds2.your_dordarix_account_has_been_deleted), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.medium24x32)
                Text(stringResource(StringIds2.your_account_and_all_data_removed), color = Color(colors.textAndIconsSecondaryText.toULong()), style = TypographyStyles.book16x22)
            } else {
                // In the normal state, this shows the heading and the warning that all data will
                // be removed.
                Text(stringResource(StringIds2.delete_dordarix_account), color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.medium24x32)
                Text(stringResource(StringIds2.all_your_data_will_be_deleted), color = Color(colors.textAndIconsSecondaryText.toULong()), style = TypographyStyles.book16x22)
                // An empty email string hides the e-mail line instead of showing a blank gap.
                if (email.isNotEmpty()) {
                    Text(email, color = Color(colors.textAndIconsPrimaryText.toULong()), style = TypographyStyles.medium16x22)
                }
                // The 12 dp spacer adds to the column's 12 dp spacing, giving the button a wider
                // gap above it.
                Spacer(Modifier.height(12.dp))
                // This button deletes nothing itself; it only opens the dialog.
                Button(onClick = { confirming = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(StringIds2.delete_my_account))
                }
            }
        }
    }
    // The dialog is composed after the Column and outside it, so it appears as a separate window
    // over the page.
    if (confirming) {
        // The confirm action clears confirming before it calls deleteAction, so the dialog closes
        // even if deleteAction moves away from this screen. The cancel button and a tap outside
        // only clear the flag.
        AlertDialog(
            onDismissRequest = { confirming = false },
            confirmButton = {
                ScreenContentLambda(0, object : ActionFunction { override fun invoke(): Any? { confirming = false; deleteAction(); return Unit } }).invoke(currentComposer, 0)
            },
            dismissButton = {
                ScreenContentLambda(1, object : ActionFunction { override fun invoke(): Any? { confirming = false; return Unit } }).invoke(currentComposer, 0)
            },
            title = { ComposableLambdas.lambdaThree.invoke(currentComposer, 0) },
            text = { ComposableLambdas.lambdaFour.invoke(currentComposer, 0) }
        )
    }
}
