package com.dordarix.vpn.ui.features.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import com.dordarix.vpn.ui.component.ActionButton
import resources.R

// The subscribe prompt MapBottomSheetContent shows over the map (the sign-in
// one is AppHelpers.signInCard). The compiled call (UiHelpers.AnimatedFAB) names a body that exists
// nowhere; this takes the arguments that call passes. The layout is a guess.

/**
 * Signed in without a subscription: an icon, [title] and [description], and a button that opens the
 * plans; the close icon calls [onDismiss].
 */
@Composable
internal fun SubscriptionPromptCard(
    title: String,
    description: String,
    buttonText: String,
    icon: ImageVector,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    iconColor: Color,
) {
    val colors = ThemeLocals.LocalColors.current
    Column(
        modifier = modifier
            .padding(16.dp)
            .background(Color(colors.backgroundPopupBackground.toULong()), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(40.dp), tint = iconColor)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title, color = Color(colors.textAndIconsPrimaryText.toULong()))
                Text(description, color = Color(colors.textAndIconsSecondaryText.toULong()))
            }
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, null) }
        }
        ActionButton(buttonText = buttonText, onClick = onClick, modifier = Modifier.fillMaxWidth())
    }
}
