package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun AddEmailScreen(
state: UIState,
enabled: Boolean = false,
userEvent: (AddEmailEntryPoint) -> Unit,
modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    // Shared by content and effect; kept across recomposition, not configuration changes.
    val divider1 = remember { androidx.compose.runtime.mutableStateOf(false) }
    // Restarts whenever divider1 flips, cancelling any run still in progress.
    LaunchedEffect(divider1.value) {AddEmailScreenEffect(scrollState, divider1) }
 Scaffold(
        topBar = { AddEmailTopBar(userEvent) },
    ) {
        AddEmailContent(scrollState,state,enabled,userEvent,divider1)
    }
}
const val stableArgs = 0
const val stableState = 0
