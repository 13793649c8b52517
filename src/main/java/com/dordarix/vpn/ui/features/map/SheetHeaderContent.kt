package com.dordarix.vpn.ui.features.map

import app.support.callComposable as composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarix.vpn.ui.features.map.model.MapTab
import functions.ActionCallback
import kotlinx.coroutines.CoroutineScope

/**
 * The map screen's header over the map (MapScreenKt's second scaffold lambda, compiled shape
 * (composer, changed)): one button per sheet tab, Recent and All countries. A tap is
 * MapTabSelectAction 0/1: OnTabSelected goes to [onEvent], then the sheet expands in [scope].
 * Only kind 0 is built. The original body exists nowhere; the layout is a guess.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetHeaderContent(
    private val onEvent: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val kind: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        composable(p1 as Composer) { Header() }
        return Unit
    }

    @Composable
    private fun Header() {
        val callback = remember(onEvent) {
            object : ActionCallback {
                override fun invoke(p1: Any?): Any? = onEvent(p1)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // MapTabSelectAction's kind 0 selects RECENT, any other kind ALL_COUNTRIES.
            listOf(MapTab.RECENT, MapTab.ALL_COUNTRIES).forEachIndexed { index, tab ->
                val select = remember(callback, scope, scaffoldState) {
                    MapTabSelectAction(callback, scope, scaffoldState, index)
                }
                FilledTonalButton(onClick = { select.invoke() }) { Text(stringResource(tab.value)) }
            }
        }
    }

}
