/*
 * Renders a padded lazy list with one row per app, showing the package name beside a switch that
 * toggles its selection. The caller's snapshot state list is edited in place, so each toggle
 * writes a changed copy of the entry back at its index, and Compose recomposes the rows that read
 * it. The enabled flag controls whether the list is drawn, and multiSelect controls whether the
 * switches can be used.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import app.ui.state.AppInfo

class ExcludedAppsListContent2(
    private val enabled: Boolean,
    private val selectedApps: SnapshotStateList<AppInfo>,
    private val multiSelect: Boolean,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        LazyColumn(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .drawWithContent {
                            // When enabled is false the list is still composed and laid out, so it
                            // keeps its space, but nothing is painted.
                            if (enabled) drawContent()
                        },
                contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                ),
        ) {
            items(count = selectedApps.size) { index ->
                val item = selectedApps[index]
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                            text = item.packageName,
                            modifier = Modifier.weight(1f),
                    )
                    Switch(
                            checked = item.isSelected,
                            enabled = multiSelect,
                            onCheckedChange = { isChecked ->
                                selectedApps[index] = item.copy(isSelected = isChecked)
                            },
                    )
                }
            }
        }
    }
}
