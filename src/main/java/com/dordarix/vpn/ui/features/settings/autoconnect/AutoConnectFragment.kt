/*
 * Shows the auto-connect settings screen by collecting the view model's network type, auto-select
 * flag and city flows as lifecycle-aware Compose state and passing them to AutoConnectSection,
 * which sends user events back to handleUserEvent. On every resume it reads the stored city JSON
 * from preferences and writes the parsed value into the view model's public city state, and
 * Content then redraws with it.
 */
package com.dordarix.vpn.ui.features.settings.autoconnect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import model.ServerInfo
import screens.AutoConnectSection

class AutoConnectFragment : AutoConnectFragmentHiltBase<AutoConnectViewModel>() {
    override val viewModel: AutoConnectViewModel by viewModels<AutoConnectViewModel>()

    @Composable
    override fun Content() {
        val networkType by viewModel.networkType.collectAsStateWithLifecycle()
        val autoSelect by viewModel.autoSelect.collectAsStateWithLifecycle()
        val cityInfo by viewModel.cityCode.collectAsStateWithLifecycle()

        AutoConnectSection(
            autoConnectNetworkType = networkType,
            isAutoSelectEnabled = autoSelect,
            cityInfo = cityInfo,
            onEvent = viewModel::handleUserEvent,
            null
        )
    }

    override fun onResume() {
        super.onResume()
        val preferences = viewModel.preferencesManager.preferences
        val gson = viewModel.preferencesManager.gson
        val jsonString = preferences.getString("AutoConnectCityCode", null)
        // A missing or unreadable stored city leaves the selection empty
        val city = try {
            gson.fromJson(jsonString, ServerInfo::class.java)
        } catch (e: Exception) {
            null
        }
        // Setting the mutable state directly is what updates cityCode, the flow that Content
        // collects.
        viewModel.cityCodeState.value = city
    }}
