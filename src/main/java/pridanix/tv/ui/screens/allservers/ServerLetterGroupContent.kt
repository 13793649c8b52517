/*
 * Renders two kinds of lazy-list item, each as an object that Compose calls with an item scope, an
 * item index, the composer and change flags. ServerLetterGroupContent picks the letter at the
 * index and hands it, its servers and the callbacks to LetterHeader. ServerCardItemContent picks
 * the server at the index and builds one card for it. Each card reuses a focus requester from a
 * shared map and remembered click, key and focus handlers.
 */
@file:OptIn(InternalComposeApi::class)

package pridanix.tv.ui.screens.allservers

import app.support.callComposable
import com.dordarix.vpn.ui.features.map.component.ServerSelectionAction
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import pridanix.tv.ui.screens.home.ServerSelectionHandler
import pridanix.tv.ui.screens.home.compose.ConditionalInvokeAction
import pridanix.tv.ui.screens.home.compose.KeyDownHandler
import pridanix.tv.ui.screens.home.compose.SelectActionDispatcher
import pridanix.tv.ui.util.conditionalModifier
import com.dordarix.vpn.ui.model.ConnectionState
import pridanix.tv.ui.screens.home.compose.ConnectionButton as ServerCard
import vpn.data.MapInformation
import vpn.data.MapMarker

/**
 * Item content for one letter of the server list:
 * the letter together with the servers grouped under it.
 */
class ServerLetterGroupContent(
    private val letters: List<Char>,
    private val serversByLetter: Map<Char, List<MapMarker>>,
    private val onSelect: (MapMarker) -> Unit,
    private val onConnect: () -> Unit,
    private val extra: Map<String, FocusRequester>,
    private val state: ConnectionState,
    private val onFavorite: (String) -> Unit,
    private val onDisconnect: (String) -> Unit,
    private val selectedTag: String,
    private val selectedServerId: String,
    private val isTv: Boolean,
    private val showHeader: Boolean
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, `$changed`: Int) {
        var `$dirty` = `$changed`
        // Bits 0x6 describe the scope argument and bits 0x30 the index argument; when the caller
        // left a slot at zero, the composer is asked and 0x4/0x20 (changed) or 0x2/0x10 (same) is
        // recorded instead.
        if ((`$changed` and 0x6) == 0) {
            `$dirty` = `$dirty` or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // The body is skipped only when the masked bits equal 0x92 (scope same, index same, bit
        // 0x80 set, force bit 0x1 clear) and the composer allows it; e.g. a dirty value of 0x92
        // skips, but 0x94 recomposes because the scope changed.
        if (composer.shouldExecute((`$dirty` and 0x93) != 0x92, `$dirty` and 0x1)) {
            // The index must lie within letters; a letter missing from serversByLetter is passed
            // to the header with an empty server list.
            val letter = letters[index]
            // The extra map is cast to Map<String, Int> for LetterHeader, and the disconnect
            // callback receives the marker's city, or orEmpty's result when the marker or its city
            // is null.
            composer.startReplaceGroup(-1953221101)

            // Letter header
            callComposable(composer) { LetterHeader(
                letter,
                serversByLetter[letter] ?: emptyList(),
                onSelect,
                onConnect,
                @Suppress("UNCHECKED_CAST") (extra as Map<String, Int>),
                state,
                onFavorite,
                { marker: MapMarker? -> onDisconnect(marker?.city.orEmpty()) },
                selectedTag,
                selectedServerId,
                isTv,
                showHeader,
                Modifier,
            ) }
            composer.endReplaceGroup()
        } else {
            // Leaves this item's earlier output in place when nothing it reads has changed.
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Item content for one server card in a row of the server list.
 */
class ServerCardItemContent(
    private val servers: List<MapMarker>,
    private val focusRequesters: MutableMap<String, FocusRequester>,
    private val info: MapInformation,
    private val onConnect: () -> Unit,
    private val isTv: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val isCompactMode: Boolean,
    private val onSecondaryAction: () -> Unit,
    private val onSelect: (MapMarker) -> Unit,
    private val onAlternateAction: () -> Unit,
    private val onItemFocused: (String) -> Unit,
    private val selectionHandler: ServerSelectionHandler
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, `$changed`: Int) {
        var `$dirty` = `$changed`
        if ((`$changed` and 0x6) == 0) {
            `$dirty` = `$dirty` or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or (if (composer.changed(index)) 0x20 else 0x10)
        }
        if (composer.shouldExecute((`$dirty` and 0x93) != 0x92, `$dirty` and 0x1)) {
            val server = servers[index]
            composer.startReplaceGroup(1559062206)

            // One focus requester per server, kept under the "all_" key
            val focusKey = "all_" + server.id
            // The map is shared and mutated here, so a server keeps the same requester across
            // recompositions; server id "x" is stored under "all_x", the same string the focus
            // callback below reports.
            val focusRequester = focusRequesters.getOrPut(focusKey) { FocusRequester() }

            // Every server whose city equals the connected city shows as connected, not only the
            // one picked.
            val isConnected = info.connectionState == ConnectionState.CONNECTED && info.connectedCity == server.city
            // True for every card whenever any city is being connected to.
            val hasLabel = info.connectingToCity.length > 0
            val focusModifier = Modifier.focusRequester(focusRequester)
            // Only the item at index 0 gets the key handler; every other card gets just its focus
            // requester.
            val isFirst = index == 0

            composer.startReplaceGroup(5004770)
            val onConnectChanged = composer.changed(onConnect)
            var keyHandler = composer.rememberedValue()
            // Each start/endReplaceGroup pair holds one remembered slot, read in order, so these
            // blocks must keep their order; a handler is rebuilt only when a captured input
            // changed or the slot is still empty.
            if (onConnectChanged || keyHandler == Composer.Empty) {
                keyHandler = KeyDownHandler(0, onConnect)
                composer.updateRememberedValue(keyHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onKey = keyHandler as (KeyEvent) -> Boolean
            composer.endReplaceGroup()
            val modifier = focusModifier.conditionalModifier(isFirst, Modifier.onKeyEvent(onKey))

            composer.startReplaceGroup(-1224400529)
            // The non-short-circuit or runs every changed() call, so each input is compared and
            // stored in the slot table on every pass; with || a changed earlier input would skip
            // storing the later ones.
            val clickInvalid = composer.changed(isTv) or composer.changed(onPrimaryAction) or
                composer.changed(isCompactMode) or composer.changed(onSecondaryAction) or
                composer.changed(onSelect) or composer.changed(server)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick == Composer.Empty) {
                onClick = ConditionalInvokeAction(isTv, onPrimaryAction, isCompactMode, onSecondaryAction, onSelect, server)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            val firstDispatchInvalid = composer.changed(isTv) or composer.changed(onPrimaryAction) or
                composer.changed(onAlternateAction)
            var firstDispatch = composer.rememberedValue()
            if (firstDispatchInvalid || firstDispatch == Composer.Empty) {
                // This dispatcher and the next take the same inputs and differ only in the last
                // argument, 0 here and 1 below.
                firstDispatch = SelectActionDispatcher(isTv, onPrimaryAction, onAlternateAction, 0)
                composer.updateRememberedValue(firstDispatch)
            }
            @Suppress("UNCHECKED_CAST")
            val firstDispatchAction = firstDispatch as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            val secondDispatchInvalid = composer.changed(isTv) or composer.changed(onPrimaryAction) or
                composer.changed(onAlternateAction)
            var secondDispatch = composer.rememberedValue()
            if (secondDispatchInvalid || secondDispatch == Composer.Empty) {
                secondDispatch = SelectActionDispatcher(isTv, onPrimaryAction, onAlternateAction, 1)
                composer.updateRememberedValue(secondDispatch)
            }
            @Suppress("UNCHECKED_CAST")
            val secondDispatchAction = secondDispatch as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            val focusCallbackInvalid = composer.changed(onItemFocused) or composer.changed(server)
            var focusCallback = composer.rememberedValue()
            if (focusCallbackInvalid || focusCallback == Composer.Empty) {
                // Mode 3 makes focusing the card call onItemFocused("all_" + id), the same key
                // used for its focus requester.
                focusCallback = ServerCallback(onItemFocused, server, 3)
                composer.updateRememberedValue(focusCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val focusAction = focusCallback as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            val selectionInvalid = composer.changed(selectionHandler) or composer.changed(server)
            var selection = composer.rememberedValue()
            if (selectionInvalid || selection == Composer.Empty) {
                selection = ServerSelectionAction(selectionHandler, listOf(server), server, 1)
                composer.updateRememberedValue(selection)
            }
            @Suppress("UNCHECKED_CAST")
            val selectionAction = selection as () -> Unit
            composer.endReplaceGroup()

            // Passes 0 as the card's change flags, so none of its arguments is marked as known to
            // be unchanged.
            ServerCard(
                server.flagId,
                server.countryName,
                server.city,
                clickAction,
                firstDispatchAction,
                secondDispatchAction,
                focusAction,
                selectionAction,
                modifier,
                isConnected,
                isTv,
                0.0f,
                hasLabel,
                isCompactMode,
                composer,
                0
            )
            // Closes the group opened for this server before any of the nested groups above.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
