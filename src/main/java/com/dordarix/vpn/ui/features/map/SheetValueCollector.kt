package com.dordarix.vpn.ui.features.map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import com.dordarix.vpn.ui.common.MapScreenState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each collected sheet value in the shared map screen state
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object SheetValueCollector : FlowCollector<SheetValue> {

    /**
     * Each value replaces the previous one, so only the latest sheet value is kept.
     */
    override suspend fun emit(value: SheetValue) {
        MapScreenState.sheetValue = value
    }
}
