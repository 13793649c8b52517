package pridanix.tv.ui.screens.home.compose

import androidx.compose.runtime.j
import androidx.compose.runtime.p_2
import pridanix.tv.ui.screens.allservers.ServerCallback
import pridanix.tv.ui.util.conditionalModifier
import com.dordarix.vpn.ui.model.ConnectionState
import ui.compose.ConnectionButton
import vpn.data.MapInformation
import vpn.data.MapMarker

/**
 * One item body for three server rows, chosen by kind. 0 is the recents row, 1 the recommended
 * row, and any other value the plain server list. The constructor used fixes which runtime types
 * connection, onConnect and selectedKey hold, and each branch of m casts them to match.
 */
class ServerItemContent private constructor(
    private val kind: Int,
    private val servers: List<MapMarker>,
    private val focusRequesters: MutableMap<String, Any>,
    private val connection: Any,
    private val onPrimary: k8.a_2,
    private val enabled: Boolean,
    private val onConnect: Any,
    private val onSelect: k8.c_2,
    private val selectedKey: Any,
    private val onFavorite: k8.c_2,
    private val onDetails: k8.c_2,
    private val isLast: Boolean
) : k8.g_2 {
    /**
     * The four arguments are cast in turn to the lazy scope, the item index, the composer and the
     * flags. An argument of another type throws ClassCastException. Every path returns X7.h_2.a.
     */
    override fun m(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // 0: recent servers, 1: recommended servers, anything else: the plain server list
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.d_2
                val idx = (p2 as Number).toInt()
                val composer = p3 as p_2
                val flags = (p4 as Number).toInt()
                var f = flags
                // The caller's bits 0x6 (scope) and 0x30 (index) are only filled in here when they
                // arrive as zero. The index gets 0x20 when composer.d(idx) is true, otherwise
                // 0x10.
                if (flags and 0x6 == 0) {
                    f = f or if (composer.f(scope)) 4 else 2
                }
                if (flags and 0x30 == 0) {
                    f = f or (if (composer.d(idx)) 0x20 else 0x10)
                }
                // The second argument is false only when f has 0x80, 0x10 and 0x2 set and 0x1
                // clear. For example, flags 0x80 with both checks false gives f = 0x92, so 0x93
                // masks to 0x92 and the argument is false. With flags 0, f is at most 0x24 and the
                // argument is true.
                if (composer.S(f and 0x1, f and 0x93 != 0x92)) {
                    // The index must lie within servers, otherwise this throws
                    // IndexOutOfBoundsException.
                    val marker = servers[idx]
                    
                    // Each b0 in this branch is followed by a matching p(false), the outermost one
                    // after ConnectionButton. Keep that pairing when adding or removing steps.
                    composer.b0(-2031107817)
                    val city = marker.city
                    // The "recents_" prefix keeps this row's entry apart from the recommended row
                    // and the plain list, which all share focusRequesters. Two markers with the
                    // same city in this row share one entry.
                    val key = "recents_$city"
                    // getOrPut creates an entry only on first use of the key, then returns the
                    // stored one. A value of another type already stored under the key makes the
                    // cast throw.
                    val focusRequester = focusRequesters.getOrPut(key) { androidx.compose.ui.focus.w_2() } as androidx.compose.ui.focus.w_2
                    val mapInfo = connection as MapInformation
                    // True only when connected and the connected city equals this marker's city.
                    // Being connected elsewhere leaves it false.
                    val isConnectedToCity = mapInfo.connectionState == ConnectionState.CONNECTED && mapInfo.connectedCity == city
                    // Any non-empty connectingToCity turns this on for every item in the row,
                    // whatever its city.
                    val isConnecting = mapInfo.connectingToCity.isNotEmpty()
                    val defaultModifier = androidx.compose.ui.l_2.b
                    val baseModifier = androidx.compose.ui.focus.c_2.k(defaultModifier, focusRequester)
                    // Only index 0 passes true as the condition for adding keyModifier. Every
                    // other item gets baseModifier's condition set to false.
                    val isFirst = idx == 0
                    composer.b0(5004770)
                    val keyAction = onPrimary
                    val keyActionChanged = composer.f(keyAction)
                    val cachedKeyHandler = composer.P()
                    // The value read from composer.P() is reused unless keyAction changed or the
                    // slot holds j.a. A new handler is then built and stored with m0, so it lives
                    // as long as the stored slot.
                    val action = if (keyActionChanged || cachedKeyHandler === j.a) {
                        // The recents row passes 1 here and the recommended row passes 2. That
                        // number is the only difference between the handlers the two rows build.
                        val keyHandler = KeyDownHandler(1, keyAction)
                        composer.m0(keyHandler)
                        keyHandler as k8.c_2
                    } else {
                        cachedKeyHandler as k8.c_2
                    }
                    composer.p(false)
                    val keyModifier = d0.c_2.d(defaultModifier, action)
                    val keyedModifier = conditionalModifier(baseModifier, isFirst, keyModifier)
                    composer.b0(-1224400529)
                    val itemEnabledChanged = composer.g(enabled)
                    val itemConnectChanged = itemEnabledChanged or composer.f(onConnect)
                    val itemSelectChanged = itemConnectChanged or composer.f(onSelect)
                    // The marker is part of the check, so a different marker arriving at the same
                    // index gets a fresh press handler.
                    val itemPressChanged = itemSelectChanged or composer.f(marker)
                    val cachedItemPress = composer.P()
                    val onItemPress = if (itemPressChanged or (cachedItemPress === j.a)) {
                        // The trailing 0 here and 1 in the recommended row are the only
                        // differences between the two rows' item-press handlers.
                        val newItemPress = ChoiceAction(enabled, onConnect as k8.a_2, onSelect, marker, 0)
                        composer.m0(newItemPress)
                        newItemPress as k8.a_2
                    } else {
                        cachedItemPress as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1746271574)
                    val firstDpadEnabledChanged = composer.g(enabled)
                    val firstDpadConnectChanged = firstDpadEnabledChanged or composer.f(onConnect)
                    val firstDpadChanged = firstDpadConnectChanged or composer.f(selectedKey)
                    val cachedFirstDpad = composer.P()
                    val onFirstPartDpad = if (firstDpadChanged or (cachedFirstDpad === j.a)) {
                        // Both D-pad handlers get identical enabled, onConnect and selectedKey.
                        // Only the trailing number (2 here, 3 below; 4 and 5 in the recommended
                        // row) separates them.
                        val newFirstDpad = SelectActionDispatcher(enabled, onConnect as k8.a_2, selectedKey as k8.a_2, 2)
                        composer.m0(newFirstDpad)
                        newFirstDpad as k8.a_2
                    } else {
                        cachedFirstDpad as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1746271574)
                    val secondDpadEnabledChanged = composer.g(enabled)
                    val secondDpadConnectChanged = secondDpadEnabledChanged or composer.f(onConnect)
                    val secondDpadChanged = secondDpadConnectChanged or composer.f(selectedKey)
                    val cachedSecondDpad = composer.P()
                    val onSecondPartDpad = if (secondDpadChanged or (cachedSecondDpad === j.a)) {
                        val newSecondDpad = SelectActionDispatcher(enabled, onConnect as k8.a_2, selectedKey as k8.a_2, 3)
                        composer.m0(newSecondDpad)
                        newSecondDpad as k8.a_2
                    } else {
                        cachedSecondDpad as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1633490746)
                    val favoriteChanged = composer.f(onFavorite)
                    val starPressChanged = favoriteChanged or composer.f(marker)
                    val cachedStarPress = composer.P()
                    val onStarPress = if (starPressChanged or (cachedStarPress === j.a)) {
                        // ServerCallback numbers differ per row and slot: 4/5 here, 6/7 for
                        // recommended, 0/1/2 for the plain list. Keep new ones distinct from
                        // these.
                        val newStarPress = ServerCallback(onFavorite, marker, 4)
                        composer.m0(newStarPress)
                        newStarPress as k8.a_2
                    } else {
                        cachedStarPress as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1633490746)
                    val detailsChanged = composer.f(onDetails)
                    val infoPressChanged = detailsChanged or composer.f(marker)
                    val cachedInfoPress = composer.P()
                    val onInfoPress = if (infoPressChanged or (cachedInfoPress === j.a)) {
                        val newInfoPress = ServerCallback(onDetails, marker, 5)
                        composer.m0(newInfoPress)
                        newInfoPress as k8.a_2
                    } else {
                        cachedInfoPress as k8.a_2
                    }
                    composer.p(false)
                    // glowIntensity and changed are always fixed at 0 from every branch.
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
                    composer.p(false)
                } else {
                    composer.V()
                }
                return X7.h_2.a
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.d_2
                val idx = (p2 as Number).toInt()
                val composer = p3 as p_2
                val flags = (p4 as Number).toInt()
                var f = flags
                if (flags and 0x6 == 0) {
                    f = f or if (composer.f(scope)) 4 else 2
                }
                if (flags and 0x30 == 0) {
                    f = f or (if (composer.d(idx)) 0x20 else 0x10)
                }
                if (composer.S(f and 0x1, f and 0x93 != 0x92)) {
                    val marker = servers[idx]
                    
                    composer.b0(-1329755571)
                    val city = marker.city
                    val key = "recommended_$city"
                    val focusRequester = focusRequesters.getOrPut(key) { androidx.compose.ui.focus.w_2() } as androidx.compose.ui.focus.w_2
                    val mapInfo = connection as MapInformation
                    val isConnectedToCity = mapInfo.connectionState == ConnectionState.CONNECTED && mapInfo.connectedCity == city
                    val isConnecting = mapInfo.connectingToCity.isNotEmpty()
                    val defaultModifier = androidx.compose.ui.l_2.b
                    val baseModifier = androidx.compose.ui.focus.c_2.k(defaultModifier, focusRequester)
                    val isFirst = idx == 0
                    composer.b0(5004770)
                    val keyAction = onPrimary
                    val keyActionChanged = composer.f(keyAction)
                    val cachedKeyHandler = composer.P()
                    val action = if (keyActionChanged || cachedKeyHandler === j.a) {
                        // Same rule as the recents row, with 2 in place of 1.
                        val keyHandler = KeyDownHandler(2, keyAction)
                        composer.m0(keyHandler)
                        keyHandler as k8.c_2
                    } else {
                        cachedKeyHandler as k8.c_2
                    }
                    composer.p(false)
                    val keyModifier = d0.c_2.d(defaultModifier, action)
                    val keyedModifier = conditionalModifier(baseModifier, isFirst, keyModifier)
                    composer.b0(-1224400529)
                    val itemEnabledChanged = composer.g(enabled)
                    val itemConnectChanged = itemEnabledChanged or composer.f(onConnect)
                    val itemSelectChanged = itemConnectChanged or composer.f(onSelect)
                    val itemPressChanged = itemSelectChanged or composer.f(marker)
                    val cachedItemPress = composer.P()
                    val onItemPress = if (itemPressChanged or (cachedItemPress === j.a)) {
                        val newItemPress = ChoiceAction(enabled, onConnect as k8.a_2, onSelect, marker, 1)
                        composer.m0(newItemPress)
                        newItemPress as k8.a_2
                    } else {
                        cachedItemPress as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1746271574)
                    val firstDpadEnabledChanged = composer.g(enabled)
                    val firstDpadConnectChanged = firstDpadEnabledChanged or composer.f(onConnect)
                    val firstDpadChanged = firstDpadConnectChanged or composer.f(selectedKey)
                    val cachedFirstDpad = composer.P()
                    val onFirstPartDpad = if (firstDpadChanged or (cachedFirstDpad === j.a)) {
                        val newFirstDpad = SelectActionDispatcher(enabled, onConnect as k8.a_2, selectedKey as k8.a_2, 4)
                        composer.m0(newFirstDpad)
                        newFirstDpad as k8.a_2
                    } else {
                        cachedFirstDpad as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1746271574)
                    val secondDpadEnabledChanged = composer.g(enabled)
                    val secondDpadConnectChanged = secondDpadEnabledChanged or composer.f(onConnect)
                    val secondDpadChanged = secondDpadConnectChanged or composer.f(selectedKey)
                    val cachedSecondDpad = composer.P()
                    val onSecondPartDpad = if (secondDpadChanged or (cachedSecondDpad === j.a)) {
                        val newSecondDpad = SelectActionDispatcher(enabled, onConnect as k8.a_2, selectedKey as k8.a_2, 5)
                        composer.m0(newSecondDpad)
                        newSecondDpad as k8.a_2
                    } else {
                        cachedSecondDpad as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1633490746)
                    val favoriteChanged = composer.f(onFavorite)
                    val starPressChanged = favoriteChanged or composer.f(marker)
                    val cachedStarPress = composer.P()
                    val onStarPress = if (starPressChanged or (cachedStarPress === j.a)) {
                        val newStarPress = ServerCallback(onFavorite, marker, 6)
                        composer.m0(newStarPress)
                        newStarPress as k8.a_2
                    } else {
                        cachedStarPress as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1633490746)
                    val detailsChanged = composer.f(onDetails)
                    val infoPressChanged = detailsChanged or composer.f(marker)
                    val cachedInfoPress = composer.P()
                    val onInfoPress = if (infoPressChanged or (cachedInfoPress === j.a)) {
                        val newInfoPress = ServerCallback(onDetails, marker, 7)
                        composer.m0(newInfoPress)
                        newInfoPress as k8.a_2
                    } else {
                        cachedInfoPress as k8.a_2
                    }
                    composer.p(false)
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
                    composer.p(false)
                } else {
                    composer.V()
                }
                return X7.h_2.a
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.d_2
                val idx = (p2 as Number).toInt()
                val composer = p3 as p_2
                val flags = (p4 as Number).toInt()
                var f = flags
                if (flags and 0x6 == 0) {
                    f = f or if (composer.f(scope)) 4 else 2
                }
                if (flags and 0x30 == 0) {
                    f = f or (if (composer.d(idx)) 0x20 else 0x10)
                }
                if (composer.S(f and 0x1, f and 0x93 != 0x92)) {
                    val marker = servers[idx]
                    
                    composer.b0(1511548530)
                    val city = marker.city
                    // The plain list keys focus entries by the bare city, unlike the prefixed keys
                    // of the other two rows.
                    val focusRequester = focusRequesters.getOrPut(city) { androidx.compose.ui.focus.w_2() } as androidx.compose.ui.focus.w_2
                    // This is an identity comparison, so no cast is made. onConnect holds the
                    // connected city name as a String here.
                    val isConnectedToCity = connection === ConnectionState.CONNECTED && onConnect == city
                    // This holds only for instances from the ConnectionState constructor. A
                    // MapInformation instance with another kind reaches this cast with a k8.a_2
                    // and throws.
                    val isSomethingSelected = (selectedKey as String).isNotEmpty()
                    val baseModifier = androidx.compose.ui.focus.c_2.k(androidx.compose.ui.l_2.b, focusRequester)
                    // The plain list builds no key handler and no D-pad dispatchers, and its
                    // modifier carries only the focus requester.
                    composer.b0(-1633490746)
                    val selectChanged = composer.f(onSelect)
                    val selectPressChanged = selectChanged or composer.f(marker)
                    val cachedSelectPress = composer.P()
                    val onSelectPress = if (selectPressChanged or (cachedSelectPress === j.a)) {
                        val newSelectPress = ServerCallback(onSelect, marker, 0)
                        composer.m0(newSelectPress)
                        newSelectPress as k8.a_2
                    } else {
                        cachedSelectPress as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1633490746)
                    val favoriteChanged = composer.f(onFavorite)
                    val starPressChanged = favoriteChanged or composer.f(marker)
                    val cachedStarPress = composer.P()
                    val onStarPress = if (starPressChanged or (cachedStarPress === j.a)) {
                        val newStarPress = ServerCallback(onFavorite, marker, 1)
                        composer.m0(newStarPress)
                        newStarPress as k8.a_2
                    } else {
                        cachedStarPress as k8.a_2
                    }
                    composer.p(false)
                    composer.b0(-1633490746)
                    val detailsChanged = composer.f(onDetails)
                    val infoPressChanged = detailsChanged or composer.f(marker)
                    val cachedInfoPress = composer.P()
                    val onInfoPress = if (infoPressChanged or (cachedInfoPress === j.a)) {
                        val newInfoPress = ServerCallback(onDetails, marker, 2)
                        composer.m0(newInfoPress)
                        newInfoPress as k8.a_2
                    } else {
                        cachedInfoPress as k8.a_2
                    }
                    composer.p(false)
                    // onPrimary is passed unchanged to both D-pad slots, so both directions run
                    // the same action.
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
                    composer.p(false)
                } else {
                    composer.V()
                }
                return X7.h_2.a
            }
        }
    }

    /**
     * This constructor always yields kind 2 and stores a ConnectionState and two Strings. The else
     * branch of m depends on exactly these types.
     */
    constructor(
        servers: List<MapMarker>,
        focusRequesters: MutableMap<String, Any>,
        connection: ConnectionState,
        onConnect: String,
        selectedKey: String,
        onSelect: k8.c_2,
        onPrimary: k8.a_2,
        onFavorite: k8.c_2,
        onDetails: k8.c_2,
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
     * selectedKey to k8.a_2. Passing any other kind routes into the plain-list branch, where the
     * String cast of selectedKey fails.
     */
    constructor(
        servers: List<MapMarker>,
        focusRequesters: MutableMap<String, Any>,
        connection: MapInformation,
        onPrimary: k8.a_2,
        enabled: Boolean,
        onConnect: k8.a_2,
        onSelect: k8.c_2,
        selectedKey: k8.a_2,
        onFavorite: k8.c_2,
        onDetails: k8.c_2,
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
