package com.dordarix.vpn.ui.features.map.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty list's message: [title] over [subtitle]. Written from its caller. */
@Composable
fun EmptyStateMessage(title: String, subtitle: String, modifier: Modifier) {
    Column(modifier) {
        Text(title)
        Text(subtitle)
    }
}
