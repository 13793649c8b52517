/*
 * Builds the Compose content for one security feature's description screen and returns it as a
 * lambda that takes the scaffold padding. A scrolling column shows an image, plus a title and body
 * chosen by securityScoreName. For auto-connect, while it is not enabled, the column also shows an
 * option section whose selections go to onAutoConnectClick. Once featureEnabled is known, a
 * SecurityScoreCard is pinned to the bottom of the Box, on top of the column. Its click may
 * re-send the current network type before calling onButtonClicked. The State objects are read
 * inside the click, so the click sees their values at that moment, not at composition.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordarix.vpn.R
import com.dordarix.vpn.domain.model.SecurityScoreName
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType
import app.ui.compose3.ComposeSupport
import androidx.compose.runtime.currentComposer

/**
 * The function itself is not composable. Callers must invoke the returned lambda with
 * PaddingValues inside a composition.
 */
fun featureDescriptionContent(
    backgroundColor: Color,
    uiState: SecurityFeatureUiState,
    securityScoreName: SecurityScoreName,
    onAutoConnectClick: (AutoConnectNetworkType) -> Unit,
    networkTypeState: State<AutoConnectNetworkType?>,
    autoConnectState: State<Boolean>,
    onButtonClicked: () -> Any?,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(paddingValues)
    ) {
        // Null means the state is not known yet. In that case the bottom card is hidden.
        val featureEnabled = uiState.featureEnabled
        // The column fills the Box, so the card, drawn later in the same Box, sits over the
        // column's lower part.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // The same image appears for every feature. A null contentDescription leaves it
            // unlabelled for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_contact_us),
                contentDescription = null,
                modifier = Modifier.size(200.dp).align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // As a value-producing when over the enum, this must cover every SecurityScoreName. A
            // new enum value will not compile until both this map and the body map below get an
            // entry.
            val titleId = when (securityScoreName) {
                SecurityScoreName.CONNECT_TO_VPN -> R.string.security_feature_connect_title
                SecurityScoreName.TURN_ON_AUTO_CONNECT -> R.string.turn_on_auto_connect
                SecurityScoreName.TURN_ON_DARK_WEB_MONITOR -> R.string.security_feature_dark_web_monitor_title
                SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH -> R.string.security_feature_mfa_title
                SecurityScoreName.UPDATE_THE_APP -> R.string.update_the_app
                SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS -> R.string.security_feature_push_notifications_title
                SecurityScoreName.SECURE_MORE_DEVICES -> R.string.security_feature_secure_devices_title
            }
            Text(
                text = stringResource(titleId),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )

            Spacer(modifier = Modifier.height(16.dp))

            val bodyId = when (securityScoreName) {
                SecurityScoreName.CONNECT_TO_VPN -> R.string.security_feature_connect_body
                SecurityScoreName.TURN_ON_AUTO_CONNECT -> R.string.security_feature_auto_connect_body
                SecurityScoreName.TURN_ON_DARK_WEB_MONITOR -> R.string.security_feature_threat_protection_body
                SecurityScoreName.SET_UP_MULTI_FACTOR_AUTH -> R.string.security_feature_mfa_body
                SecurityScoreName.UPDATE_THE_APP -> R.string.security_feature_update_the_app_body
                SecurityScoreName.TURN_ON_PUSH_NOTIFICATIONS -> R.string.security_feature_push_notifications_body
                SecurityScoreName.SECURE_MORE_DEVICES -> R.string.security_feature_secure_devices_body
            }
            // The text gets its own 16.dp padding inside the column's 16.dp, so the body is inset
            // 32.dp from each side while the title is inset 16.dp.
            Text(
                text = buildString {
                    append(stringResource(bodyId))
                    append(" ")
                    // The body and the extra text are joined by one space. A null extraText leaves
                    // the body followed by that single space.
                    append(uiState.extraText ?: "")
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // The test featureEnabled != true shows the section both when the value is false and
            // while it is still null.
            if (securityScoreName == SecurityScoreName.TURN_ON_AUTO_CONNECT && featureEnabled != true) {
                // The event is cast to OnOptionSelected without a check, so any other event type
                // would throw ClassCastException.
                ComposeSupport.AutoConnectSection(
                    uiState.autoConnectNetworkType,
                    { event: Any? -> onAutoConnectClick((event as OnOptionSelected).networkType) },
                    Modifier, currentComposer, 0
                )
            }
        }

        // Both true and false show the card, and that value is passed to it. Only null hides the
        // card.
        if (featureEnabled != null) {
            // drawBehind paints the card's bounds with backgroundColor. When that colour is
            // opaque, it covers column content scrolled beneath the card.
            ComposeSupport.SecurityScoreCard(
                securityScoreName,
                featureEnabled,
                {
                    // This reads autoConnectState rather than featureEnabled. The click re-sends
                    // the current network type only for auto-connect while it is off. A null type
                    // re-sends nothing; the card's own click follows for every feature.
                    if (securityScoreName == SecurityScoreName.TURN_ON_AUTO_CONNECT && !autoConnectState.value) {
                        networkTypeState.value?.let(onAutoConnectClick)
                    }
                    onButtonClicked()
                },
                Modifier
                    .drawBehind { drawRect(backgroundColor) }
                    .align(Alignment.BottomCenter),
                uiState.extraText ?: "", currentComposer, 0
            )
        }
    }
}
