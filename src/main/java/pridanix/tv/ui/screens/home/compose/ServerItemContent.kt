/*
 * Renders one server row inside a Compose lazy list. The class is a four-argument function that
 * takes the item scope, index, composer and change flags, looks up the MapMarker at that index and
 * emits a ConnectionButton for it. The kind field picks one of three branches, and the meaning of
 * several loosely typed fields depends on it, so each constructor fixes which types they hold. All
 * rows share the focusRequesters map, which keeps one FocusRequester per key across
 * recompositions. Within a branch, every startReplaceGroup is paired with an endReplaceGroup, and
 * the remembered callbacks are read and written in a fixed order that the composer's slot table
 * relies on.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.ui.screens.home.compose

import androidx.compose.runtime.Composer.Companion as j
import androidx.compose.runtime.Composer as p_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import pridanix.tv.ui.screens.allservers.ServerCallback
import pridanix.tv.ui.util.conditionalModifier
import com.dordarix.vpn.ui.model.ConnectionState
import vpn.data.MapInformation
import vpn.data.MapMarker

/**
 * The fields are loosely typed because their contents depend on kind. For kinds 0 and 1,
 * connection is a MapInformation and onConnect and selectedKey are Function0 values. For the plain
 * list, connection is a ConnectionState, onConnect is the connected city String and selectedKey is
 * a String. The primary constructor is private, so these pairings are only set up through the two
 * constructors below.
 */
class ServerItemContent private constructor(
    private val kind: Int,
    private val servers: List<MapMarker>,
    private val focusRequesters: MutableMap<String, Any>,
    private val connection: Any,
    private val onPrimary: Function0<*>,
    private val enabled: Boolean,
    private val onConnect: Any,
    private val onSelect: Function1<*, *>,
    private val selectedKey: Any,
    private val onFavorite: Function1<*, *>,
    private val onDetails: Function1<*, *>,
    private val isLast: Boolean
) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * The four arguments are cast in turn to the lazy scope, the item index, the composer and the
     * flags. An argument of another type throws ClassCastException. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // 0: recent servers, 1: recommended servers, anything else: the plain server list
        when (kind) {
            // Recent-servers row. It differs from the recommended branch only in its group key,
            // its focus key prefix and the integer tags passed to KeyDownHandler, ChoiceAction,
            // SelectActionDispatcher and ServerCallback.
            0 -> {
                val scope = p1 as LazyItemScope
                val idx = (p2 as Number).toInt()
                val composer = p3 as p_2
                val flags = (p4 as Number).toInt()
                // f starts as the caller's flags and collects the bits computed below for the
                // scope and the index.
                var f = flags
                // The caller's bits 0x6 (scope) and 0x30 (index) are only filled in here when they
                // arrive as zero. The index gets 0x20 when composer.changed(idx) is true, otherwise
                // 0x10.
                if (flags and 0x6 == 0) {
                    f = f or if (composer.changed(scope)) 4 else 2
                }
                if (flags and 0x30 == 0) {
                    f = f or (if (composer.changed(idx)) 0x20 else 0x10)
                }
                // The body runs whenever the bits under mask 0x93 differ from 0x92, and the low
                // bit is handed to the composer as well. Example: with flags 0, an unchanged scope
                // adds 2 and an unchanged index adds 0x10, so f is 0x12. Then 0x12 and 0x93 gives
                // 0x12, which is not 0x92, so the row is composed. The masked value equals 0x92
                // only when bits 0x80, 0x10 and 0x2 are set and bit 0x1 is clear.
                if (composer.shouldExecute(f and 0x93 != 0x92, f and 0x1)) {
                    // This indexes into the captured list. An index at or past servers.size throws
                    // IndexOutOfBoundsException, so the list given to the constructor must cover
                    // every index the lazy list asks for.
                    val marker = servers[idx]
                    
                    // Opens the row group that is closed just before the else. Its key differs
                    // from the keys of the other two branches.
                    composer.startReplaceGroup(-2031107817)
                    val city = marker.city
                    // The prefix keeps this list's requesters apart from the other lists' entries
                    // in the shared map. For a city X, this row uses recents_X, a recommended row
                    // uses recommended_X and a plain row uses X itself.
                    val key = "recents_$city"
                    // getOrPut stores a new FocusRequester the first time a key is seen and
                    // returns the stored one afterwards. This way a row's focus target stays the
                    // same across recompositions for as long as the map lives. A value of another
                    // type stored under the key makes the cast throw.
                    val focusRequester = focusRequesters.getOrPut(key) { FocusRequester() } as FocusRequester
                    val mapInfo = connection as MapInformation
                    // The row shows as selected only when the state is CONNECTED and the connected
                    // city equals this row's city. A connection still in progress leaves it
                    // unselected.
                    val isConnectedToCity = mapInfo.connectionState == ConnectionState.CONNECTED && mapInfo.connectedCity == city
                    // This depends only on whether connectingToCity is non-empty, not on this row.
                    // While it is non-empty, every recent row gets showInformationAndStar set.
                    val isConnecting = mapInfo.connectingToCity.isNotEmpty()
                    val defaultModifier = Modifier
                    val baseModifier = defaultModifier.focusRequester(focusRequester)
                    // True only for index 0. It is handed to conditionalModifier together with
                    // keyModifier, so the first row is the only one whose key handling can differ.
                    val isFirst = idx == 0
                    composer.startReplaceGroup(5004770)
                    val keyAction = onPrimary
                    val keyActionChanged = composer.changed(keyAction)
                    val cachedKeyHandler = composer.rememberedValue()
                    // The value read from composer.rememberedValue() is reused unless keyAction changed or the
                    // slot holds j.Empty. A new handler is then built and stored with m0, so it lives
                    // as long as the stored slot.
                    val action = if (keyActionChanged || cachedKeyHandler === j.Empty) {
                        // The first argument tags the branch: 1 here and 2 in the recommended
                        // branch. The handler is rebuilt only when onPrimary changes or the slot
                        // is still empty.
                        val keyHandler = KeyDownHandler(1, keyAction)
                        composer.updateRememberedValue(keyHandler)
                        keyHandler as Function1<*, *>
                    } else {
                        cachedKeyHandler as Function1<*, *>
                    }
                    composer.endReplaceGroup()
                    // This is an unchecked cast of the remembered handler to a KeyEvent-to-Boolean
                    // function. It is attached to a bare Modifier, which is then merged into the
                    // row only through conditionalModifier.
                    val keyModifier = defaultModifier.onKeyEvent(action as (KeyEvent) -> Boolean)
                    val keyedModifier = baseModifier.conditionalModifier(isFirst, keyModifier)
                    composer.startReplaceGroup(-1224400529)
                    // The changed checks are combined with or rather than ||, so each
                    // composer.changed call runs on every composition. Each call reads and updates
                    // its own slot. Skipping one after an earlier true result would shift the
                    // slots read by the later calls.
                    val itemEnabledChanged = composer.changed(enabled)
                    val itemConnectChanged = itemEnabledChanged or composer.changed(onConnect)
                    val itemSelectChanged = itemConnectChanged or composer.changed(onSelect)
                    val itemPressChanged = itemSelectChanged or composer.changed(marker)
                    val cachedItemPress = composer.rememberedValue()
                    // On the first composition the slot holds Empty, so a callback is built and
                    // stored. On later passes, the stored instance is reused unless enabled,
                    // onConnect, onSelect or the marker changed. Reusing it keeps the
                    // ConnectionButton argument equal across recompositions.
                    val onItemPress = if (itemPressChanged or (cachedItemPress === j.Empty)) {
                        // The trailing 0 is this branch's tag. The recommended branch passes 1
                        // with otherwise identical arguments.
                        val newItemPress = ChoiceAction(enabled, onConnect as Function0<*>, onSelect, marker, 0)
                        composer.updateRememberedValue(newItemPress)
                        newItemPress as Function0<*>
                    } else {
                        cachedItemPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    // Two consecutive groups share this key and the composer tells them apart by
                    // position, so their order must not change. Both D-pad callbacks depend on
                    // enabled, onConnect and selectedKey, but not on the marker.
                    composer.startReplaceGroup(-1746271574)
                    val firstDpadEnabledChanged = composer.changed(enabled)
                    val firstDpadConnectChanged = firstDpadEnabledChanged or composer.changed(onConnect)
                    val firstDpadChanged = firstDpadConnectChanged or composer.changed(selectedKey)
                    val cachedFirstDpad = composer.rememberedValue()
                    val onFirstPartDpad = if (firstDpadChanged or (cachedFirstDpad === j.Empty)) {
                        // Tag 2 marks the first D-pad part of a recent row. The second part uses
                        // 3, and the recommended branch uses 4 and 5.
                        val newFirstDpad = SelectActionDispatcher(enabled, onConnect as Function0<*>, selectedKey as Function0<*>, 2)
                        composer.updateRememberedValue(newFirstDpad)
                        newFirstDpad as Function0<*>
                    } else {
                        cachedFirstDpad as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1746271574)
                    val secondDpadEnabledChanged = composer.changed(enabled)
                    val secondDpadConnectChanged = secondDpadEnabledChanged or composer.changed(onConnect)
                    val secondDpadChanged = secondDpadConnectChanged or composer.changed(selectedKey)
                    val cachedSecondDpad = composer.rememberedValue()
                    val onSecondPartDpad = if (secondDpadChanged or (cachedSecondDpad === j.Empty)) {
                        val newSecondDpad = SelectActionDispatcher(enabled, onConnect as Function0<*>, selectedKey as Function0<*>, 3)
                        composer.updateRememberedValue(newSecondDpad)
                        newSecondDpad as Function0<*>
                    } else {
                        cachedSecondDpad as Function0<*>
                    }
                    composer.endReplaceGroup()
                    // The star and info callbacks depend only on their handler and the marker.
                    // They keep their instance when enabled or the connection state changes.
                    composer.startReplaceGroup(-1633490746)
                    val favoriteChanged = composer.changed(onFavorite)
                    val starPressChanged = favoriteChanged or composer.changed(marker)
                    val cachedStarPress = composer.rememberedValue()
                    val onStarPress = if (starPressChanged or (cachedStarPress === j.Empty)) {
                        // Tags 4 and 5 belong to the recent row's star and info actions. The
                        // recommended row uses 6 and 7, and the plain list uses 0 to 2.
                        val newStarPress = ServerCallback(onFavorite, marker, 4)
                        composer.updateRememberedValue(newStarPress)
                        newStarPress as Function0<*>
                    } else {
                        cachedStarPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    val detailsChanged = composer.changed(onDetails)
                    val infoPressChanged = detailsChanged or composer.changed(marker)
                    val cachedInfoPress = composer.rememberedValue()
                    val onInfoPress = if (infoPressChanged or (cachedInfoPress === j.Empty)) {
                        val newInfoPress = ServerCallback(onDetails, marker, 5)
                        composer.updateRememberedValue(newInfoPress)
                        newInfoPress as Function0<*>
                    } else {
                        cachedInfoPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    // glowIntensity is fixed at 0. changed is 0, so no stability information is
                    // passed along and ConnectionButton checks each of its arguments itself.
                    ConnectionButton(
                        imageId = marker.flagId,
                        countryName = marker.countryName,
                        cityName = city,
                        onItemPress = onItemPress,
                        onFirstPartDpad = onFirstPartDpad,
                        onSecondPartDpad = onSecondPartDpad,
                        onStarPress = onStarPress,
                        onInfoPress = onInfoPress,
                        modifier = keyedModifier,
                        isSelected = isConnectedToCity,
                        enabled = enabled,
                        glowIntensity = 0.0f,
                        showInformationAndStar = isConnecting,
                        isLast = isLast,
                        composer = composer,
                        changed = 0
                    )
                    // Closes the group opened at the start of the row. The two must stay paired on
                    // every path through the branch.
                    composer.endReplaceGroup()
                } else {
                    // When the skip test fails, the composer keeps the row's previous output and
                    // none of the remembered callbacks are read.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Recommended-servers row. It follows the same steps as the recent row, with its own
            // group key, focus key prefix and tags.
            1 -> {
                val scope = p1 as LazyItemScope
                val idx = (p2 as Number).toInt()
                val composer = p3 as p_2
                val flags = (p4 as Number).toInt()
                var f = flags
                if (flags and 0x6 == 0) {
                    f = f or if (composer.changed(scope)) 4 else 2
                }
                if (flags and 0x30 == 0) {
                    f = f or (if (composer.changed(idx)) 0x20 else 0x10)
                }
                // Same skip rule as the recent row: the row is skipped only when the masked bits
                // equal 0x92.
                if (composer.shouldExecute(f and 0x93 != 0x92, f and 0x1)) {
                    val marker = servers[idx]
                    
                    composer.startReplaceGroup(-1329755571)
                    val city = marker.city
                    // The recommended_ prefix keeps this row's FocusRequester separate from the
                    // recent or plain row for the same city.
                    val key = "recommended_$city"
                    val focusRequester = focusRequesters.getOrPut(key) { FocusRequester() } as FocusRequester
                    val mapInfo = connection as MapInformation
                    val isConnectedToCity = mapInfo.connectionState == ConnectionState.CONNECTED && mapInfo.connectedCity == city
                    val isConnecting = mapInfo.connectingToCity.isNotEmpty()
                    val defaultModifier = Modifier
                    val baseModifier = defaultModifier.focusRequester(focusRequester)
                    val isFirst = idx == 0
                    composer.startReplaceGroup(5004770)
                    val keyAction = onPrimary
                    val keyActionChanged = composer.changed(keyAction)
                    val cachedKeyHandler = composer.rememberedValue()
                    val action = if (keyActionChanged || cachedKeyHandler === j.Empty) {
                        // Tag 2 distinguishes this handler from the recent row's tag 1.
                        val keyHandler = KeyDownHandler(2, keyAction)
                        composer.updateRememberedValue(keyHandler)
                        keyHandler as Function1<*, *>
                    } else {
                        cachedKeyHandler as Function1<*, *>
                    }
                    composer.endReplaceGroup()
                    val keyModifier = defaultModifier.onKeyEvent(action as (KeyEvent) -> Boolean)
                    val keyedModifier = baseModifier.conditionalModifier(isFirst, keyModifier)
                    composer.startReplaceGroup(-1224400529)
                    val itemEnabledChanged = composer.changed(enabled)
                    val itemConnectChanged = itemEnabledChanged or composer.changed(onConnect)
                    val itemSelectChanged = itemConnectChanged or composer.changed(onSelect)
                    val itemPressChanged = itemSelectChanged or composer.changed(marker)
                    val cachedItemPress = composer.rememberedValue()
                    val onItemPress = if (itemPressChanged or (cachedItemPress === j.Empty)) {
                        // Tag 1 here, against 0 in the recent branch.
                        val newItemPress = ChoiceAction(enabled, onConnect as Function0<*>, onSelect, marker, 1)
                        composer.updateRememberedValue(newItemPress)
                        newItemPress as Function0<*>
                    } else {
                        cachedItemPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1746271574)
                    val firstDpadEnabledChanged = composer.changed(enabled)
                    val firstDpadConnectChanged = firstDpadEnabledChanged or composer.changed(onConnect)
                    val firstDpadChanged = firstDpadConnectChanged or composer.changed(selectedKey)
                    val cachedFirstDpad = composer.rememberedValue()
                    val onFirstPartDpad = if (firstDpadChanged or (cachedFirstDpad === j.Empty)) {
                        // Tags 4 here and 5 below mark the two D-pad parts of a recommended row.
                        val newFirstDpad = SelectActionDispatcher(enabled, onConnect as Function0<*>, selectedKey as Function0<*>, 4)
                        composer.updateRememberedValue(newFirstDpad)
                        newFirstDpad as Function0<*>
                    } else {
                        cachedFirstDpad as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1746271574)
                    val secondDpadEnabledChanged = composer.changed(enabled)
                    val secondDpadConnectChanged = secondDpadEnabledChanged or composer.changed(onConnect)
                    val secondDpadChanged = secondDpadConnectChanged or composer.changed(selectedKey)
                    val cachedSecondDpad = composer.rememberedValue()
                    val onSecondPartDpad = if (secondDpadChanged or (cachedSecondDpad === j.Empty)) {
                        val newSecondDpad = SelectActionDispatcher(enabled, onConnect as Function0<*>, selectedKey as Function0<*>, 5)
                        composer.updateRememberedValue(newSecondDpad)
                        newSecondDpad as Function0<*>
                    } else {
                        cachedSecondDpad as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    val favoriteChanged = composer.changed(onFavorite)
                    val starPressChanged = favoriteChanged or composer.changed(marker)
                    val cachedStarPress = composer.rememberedValue()
                    val onStarPress = if (starPressChanged or (cachedStarPress === j.Empty)) {
                        // Tags 6 here and 7 below mark the star and info callbacks of a
                        // recommended row.
                        val newStarPress = ServerCallback(onFavorite, marker, 6)
                        composer.updateRememberedValue(newStarPress)
                        newStarPress as Function0<*>
                    } else {
                        cachedStarPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    val detailsChanged = composer.changed(onDetails)
                    val infoPressChanged = detailsChanged or composer.changed(marker)
                    val cachedInfoPress = composer.rememberedValue()
                    val onInfoPress = if (infoPressChanged or (cachedInfoPress === j.Empty)) {
                        val newInfoPress = ServerCallback(onDetails, marker, 7)
                        composer.updateRememberedValue(newInfoPress)
                        newInfoPress as Function0<*>
                    } else {
                        cachedInfoPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    // Receives the same arguments as in the recent branch. Only the callbacks and
                    // the focus key differ.
                    ConnectionButton(
                        imageId = marker.flagId,
                        countryName = marker.countryName,
                        cityName = city,
                        onItemPress = onItemPress,
                        onFirstPartDpad = onFirstPartDpad,
                        onSecondPartDpad = onSecondPartDpad,
                        onStarPress = onStarPress,
                        onInfoPress = onInfoPress,
                        modifier = keyedModifier,
                        isSelected = isConnectedToCity,
                        enabled = enabled,
                        glowIntensity = 0.0f,
                        showInformationAndStar = isConnecting,
                        isLast = isLast,
                        composer = composer,
                        changed = 0
                    )
                    // Closes the recommended row group opened before the city lookup.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Plain server list. It is reached for kind 2 from the first public constructor,
                // and for any kind other than 0 and 1. Here connection, onConnect and selectedKey
                // carry a ConnectionState and two Strings, and no key handler or D-pad dispatcher
                // is built.
                val scope = p1 as LazyItemScope
                val idx = (p2 as Number).toInt()
                val composer = p3 as p_2
                val flags = (p4 as Number).toInt()
                var f = flags
                if (flags and 0x6 == 0) {
                    f = f or if (composer.changed(scope)) 4 else 2
                }
                if (flags and 0x30 == 0) {
                    f = f or (if (composer.changed(idx)) 0x20 else 0x10)
                }
                if (composer.shouldExecute(f and 0x93 != 0x92, f and 0x1)) {
                    val marker = servers[idx]
                    
                    // Group key for plain rows, distinct from the keys of the recent and
                    // recommended rows.
                    composer.startReplaceGroup(1511548530)
                    val city = marker.city
                    // The key is the bare city name, with no prefix.
                    val focusRequester = focusRequesters.getOrPut(city) { FocusRequester() } as FocusRequester
                    // connection is compared by identity with the CONNECTED constant, and
                    // onConnect, the connected city String, by equality with the row's city. Both
                    // must hold for the row to show as selected.
                    val isConnectedToCity = connection === ConnectionState.CONNECTED && onConnect == city
                    // This holds only for instances from the ConnectionState constructor. A
                    // MapInformation instance with another kind reaches this cast with a Function0<*>
                    // and throws.
                    val isSomethingSelected = (selectedKey as String).isNotEmpty()
                    // Only the focus requester is applied here. The plain list has no key handler
                    // and no first-row special case.
                    val baseModifier = Modifier.focusRequester(focusRequester)
                    composer.startReplaceGroup(-1633490746)
                    val selectChanged = composer.changed(onSelect)
                    val selectPressChanged = selectChanged or composer.changed(marker)
                    val cachedSelectPress = composer.rememberedValue()
                    // The select callback is rebuilt when onSelect or the marker changes. It
                    // carries ServerCallback tag 0, with 1 for the star and 2 for info.
                    val onSelectPress = if (selectPressChanged or (cachedSelectPress === j.Empty)) {
                        val newSelectPress = ServerCallback(onSelect, marker, 0)
                        composer.updateRememberedValue(newSelectPress)
                        newSelectPress as Function0<*>
                    } else {
                        cachedSelectPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    val favoriteChanged = composer.changed(onFavorite)
                    val starPressChanged = favoriteChanged or composer.changed(marker)
                    val cachedStarPress = composer.rememberedValue()
                    val onStarPress = if (starPressChanged or (cachedStarPress === j.Empty)) {
                        val newStarPress = ServerCallback(onFavorite, marker, 1)
                        composer.updateRememberedValue(newStarPress)
                        newStarPress as Function0<*>
                    } else {
                        cachedStarPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    val detailsChanged = composer.changed(onDetails)
                    val infoPressChanged = detailsChanged or composer.changed(marker)
                    val cachedInfoPress = composer.rememberedValue()
                    val onInfoPress = if (infoPressChanged or (cachedInfoPress === j.Empty)) {
                        val newInfoPress = ServerCallback(onDetails, marker, 2)
                        composer.updateRememberedValue(newInfoPress)
                        newInfoPress as Function0<*>
                    } else {
                        cachedInfoPress as Function0<*>
                    }
                    composer.endReplaceGroup()
                    // onPrimary is passed directly as both D-pad parts, so both run the same
                    // function, and the select callback serves as the item press.
                    // showInformationAndStar follows whether selectedKey is non-empty, not which
                    // row this is.
                    ConnectionButton(
                        imageId = marker.flagId,
                        countryName = marker.countryName,
                        cityName = city,
                        onItemPress = onSelectPress,
                        onFirstPartDpad = onPrimary,
                        onSecondPartDpad = onPrimary,
                        onStarPress = onStarPress,
                        onInfoPress = onInfoPress,
                        modifier = baseModifier,
                        isSelected = isConnectedToCity,
                        enabled = enabled,
                        glowIntensity = 0.0f,
                        showInformationAndStar = isSomethingSelected,
                        isLast = isLast,
                        composer = composer,
                        changed = 0
                    )
                    // Closes the plain row group opened before the city lookup.
                    composer.endReplaceGroup()
                } else {
                    // Skipped plain rows keep their earlier output, just as in the other branches.
                    composer.skipToGroupEnd()
                }
                // Every branch ends by returning Unit, which satisfies the Function4 return type.
                return Unit
            }
        }
    }

    /**
     * Builds a plain-list row. kind is fixed at 2, which reaches the else branch. The arguments
     * arrive in a different order from the primary constructor, so they are passed by name.
     */
    constructor(
        servers: List<MapMarker>,
        focusRequesters: MutableMap<String, Any>,
        connection: ConnectionState,
        onConnect: String,
        selectedKey: String,
        onSelect: Function1<*, *>,
        onPrimary: Function0<*>,
        onFavorite: Function1<*, *>,
        onDetails: Function1<*, *>,
        enabled: Boolean,
        isLast: Boolean
    ) : this(
        kind = 2,
        servers = servers,
        focusRequesters = focusRequesters,
        connection = connection,
        onPrimary = onPrimary,
        enabled = enabled,
        onConnect = onConnect,
        onSelect = onSelect,
        selectedKey = selectedKey,
        onFavorite = onFavorite,
        onDetails = onDetails,
        isLast = isLast
    )

    /**
     * Meant for kinds 0 and 1, whose branches cast connection to MapInformation and onConnect and
     * selectedKey to Function0<*>. Passing any other kind routes into the plain-list branch, where the
     * String cast of selectedKey fails.
     */
    constructor(
        servers: List<MapMarker>,
        focusRequesters: MutableMap<String, Any>,
        connection: MapInformation,
        onPrimary: Function0<*>,
        enabled: Boolean,
        onConnect: Function0<*>,
        onSelect: Function1<*, *>,
        selectedKey: Function0<*>,
        onFavorite: Function1<*, *>,
        onDetails: Function1<*, *>,
        isLast: Boolean,
        kind: Int
    ) : this(
        kind,
        servers,
        focusRequesters,
        connection,
        onPrimary,
        enabled,
        onConnect,
        onSelect,
        selectedKey,
        onFavorite,
        onDetails,
        isLast
    )
}
