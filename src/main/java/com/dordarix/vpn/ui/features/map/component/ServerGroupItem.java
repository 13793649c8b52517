/*
 * Emits one lazy-list row for each entry of groups, where an entry pairs a group key with a list
 * of map markers. The expansion state is read from selectedStates by key, and a divider precedes
 * every row except the first. A group with more than one marker gets a summary card whose
 * connection state combines its members, followed by an animated block of member rows shown while
 * the group is expanded. A group with a single marker gets one card wired directly to the connect
 * and details callbacks, while an empty group draws only its divider. Remembered click handlers
 * are rebuilt whenever any value they capture changes.
 */
package com.dordarix.vpn.ui.features.map.component;

import com.dordarix.vpn.ui.model.ConnectionState;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ServerGroupItem implements functions.LazyItemFunction {

    public final List groups;
    /**
     * Expansion flags keyed by group key, where a missing key reads as collapsed. The same map is
     * handed to the toggle action together with the key.
     */
    public final Map selectedStates;
    public final functions.ActionCallback onSelectServer;
    public final List servers;
    public final functions.ActionCallback onConnectServer;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * connectionState, activeHost, primaryLabel and secondaryLabel are only passed on, to
     * resolveConnectionState and ServerGroupRows, to work out each marker's state.
     */
    public final ConnectionState connectionState;
    public final String activeHost;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final functions.ActionCallback onShowDetails;

    public ServerGroupItem(List groups, Map selectedStates, functions.ActionCallback onSelectServer, List servers,
            functions.ActionCallback onConnectServer, androidx.compose.ui.Modifier modifier, ConnectionState connectionState,
            String activeHost, String primaryLabel, String secondaryLabel, functions.ActionCallback onShowDetails) {
        this.groups = groups;
        this.selectedStates = selectedStates;
        this.onSelectServer = onSelectServer;
        this.servers = servers;
        this.onConnectServer = onConnectServer;
        this.modifier = modifier;
        this.connectionState = connectionState;
        this.activeHost = activeHost;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.onShowDetails = onShowDetails;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        boolean needsUpdate = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(needsUpdate, forceFlag)) {
            // Each element must be a Map.Entry with a String key and a List of MapMarker as its
            // value; an out-of-range index throws.
            Map.Entry entry = (Map.Entry) groups.get(index);
            composerImpl.startReplaceGroup(562685564);
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            Map selectedStates = this.selectedStates;
            // A null from the map, meaning the group has never been toggled, becomes false, so the
            // group starts collapsed.
            boolean expanded = com.dordarix.vpn.ui.util.AppUtils.unboxOrFalse((Boolean) selectedStates.get(key));
            composerImpl.startReplaceGroup(-120396847);
            // The first row has no divider. Later rows draw one in the theme's
            // textAndIconsSeparators colour, with 64 of padding passed to the padding helper.
            if (index != 0) {
                long dividerColor = ((app.theme.ColorCollection) composerImpl.consume(app.theme.ThemeLocals.LocalColors)).textAndIconsSeparators;
                ServerGroupSupport.horizontalDivider(
                        com.dordarix.vpn.ui.util.ComposeJvm.padding(androidx.compose.ui.Modifier.Companion, 64, 0.0F, 0.0F, 0.0F, 14), 1,
                        dividerColor, composerImpl, 54, 0);
            }
            composerImpl.endReplaceGroup();
            int size = value.size();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            functions.ActionCallback onConnectServer = this.onConnectServer;
            functions.ActionCallback onShowDetails = this.onShowDetails;
            List servers = this.servers;
            // Two or more markers make an expandable summary; one marker, or none, goes to the
            // else branch.
            if (size > 1) {
                composerImpl.startReplaceGroup(562991347);
                vpn.data.MapMarker firstMarker = (vpn.data.MapMarker) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) value);
                Integer flagRes = firstMarker != null ? Integer.valueOf(firstMarker.getFlagId()) : null;
                int count = value.size();
                Iterator iterator = value.iterator();
                int pausedFlag = 0;
                int connectingFlag = 0;
                ConnectionState state;
                // Any connected server wins; otherwise paused, then connecting, then disconnected
                while (true) {
                    // Worked example: markers resolving to CONNECTING, PAUSED and DISCONNECTED set
                    // both flags, and the loop ends on PAUSED. For PAUSED followed by CONNECTED,
                    // it stops at the second marker with CONNECTED and reads no further.
                    if (!iterator.hasNext()) {
                        state = pausedFlag != 0 ? ConnectionState.PAUSED
                                : connectingFlag != 0 ? ConnectionState.CONNECTING : ConnectionState.DISCONNECTED;
                        break;
                    }
                    vpn.data.MapMarker marker = (vpn.data.MapMarker) iterator.next();
                    ConnectionState connectionState = this.connectionState;
                    String activeHost = this.activeHost;
                    ConnectionState markerState = MapComponentsKt.resolveConnectionState(this.servers, connectionState,
                            activeHost, primaryLabel, secondaryLabel, marker);
                    switch (markerState) {
                        case CONNECTED:
                            state = ConnectionState.CONNECTED;
                            break;
                        case PAUSED:
                            pausedFlag = 1;
                            continue;
                        case CONNECTING:
                            connectingFlag = 1;
                            continue;
                        default:
                            continue;
                    }
                    // Reached only from the CONNECTED case, since every other case continues the
                    // loop.
                    break;
                }
                composerImpl.startReplaceGroup(-1224400529);
                boolean valueChanged = composerImpl.changedInstance(value);
                functions.ActionCallback onSelectServer = this.onSelectServer;
                // changedInstance compares by identity, so a new list with equal contents still
                // rebuilds the group click. The non-short-circuit | makes sure every key is
                // checked on each pass.
                boolean clickInvalid = valueChanged | composerImpl.changed(onSelectServer) | composerImpl.changedInstance(servers)
                        | composerImpl.changed(onConnectServer);
                Object groupClick = composerImpl.rememberedValue();
                if (clickInvalid || groupClick == empty) {
                    groupClick = new GroupSelectAction(value, onSelectServer, servers, onConnectServer);
                    composerImpl.updateRememberedValue(groupClick);
                }
                functions.ActionFunction onGroupClick = (functions.ActionFunction) groupClick;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-1746271574);
                // expanded is one of the keys, so the dispatcher is recreated whenever it flips
                // and always holds the value read in this pass.
                boolean toggleInvalid = composerImpl.changedInstance(selectedStates) | composerImpl.changed(key) | composerImpl.changed(expanded);
                Object toggle = composerImpl.rememberedValue();
                if (toggleInvalid || toggle == empty) {
                    toggle = new pridanix.tv.ui.screens.home.compose.SelectActionDispatcher(key, selectedStates, expanded);
                    composerImpl.updateRememberedValue(toggle);
                }
                kotlin.jvm.functions.Function0 onToggleExpanded = (kotlin.jvm.functions.Function0) toggle;
                composerImpl.endReplaceGroup();
                Integer countBoxed = count;
                // The summary card receives the combined state, the group click, the key, the
                // first marker's flag, the toggle and the member count.
                MapComponentsKt.ConnectionCard(state, (kotlin.jvm.functions.Function0) onGroupClick, this.modifier, key, flagRes, null, false, false,
                        null, onToggleExpanded, countBoxed, null, true, true, composerImpl, 0, 3456, 2528);
                androidx.compose.animation.EnterTransition enter = ServerGroupSupport.groupEnter();
                androidx.compose.animation.ExitTransition exit = ServerGroupSupport.groupExit();
                // Member rows sit inside AnimatedVisibility, so they are composed only while
                // expanded is true or while the exit animation runs. ServerGroupRows receives the
                // same state inputs, so each member row resolves its own state.
                androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(expanded, null, enter, exit, null,
                        (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1983299625, true,
                                new ServerGroupRows(value, this.modifier,
                                        onConnectServer, this.servers, onShowDetails, this.connectionState,
                                        this.activeHost, primaryLabel, secondaryLabel),
                                composerImpl, 54),
                        composerImpl, 200064, 18);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(565000612);
                vpn.data.MapMarker marker = (vpn.data.MapMarker) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) value);
                // An empty group leaves marker null and draws nothing here, though the group
                // opened above is still closed.
                if (marker != null) {
                    ConnectionState connectionState = this.connectionState;
                    String activeHost = this.activeHost;
                    // A single marker's state is used as it is, with no combining loop.
                    ConnectionState state = MapComponentsKt.resolveConnectionState(this.servers, connectionState,
                            activeHost, primaryLabel, secondaryLabel, marker);
                    composerImpl.startReplaceGroup(-1746271574);
                    boolean clickInvalid = composerImpl.changed(onConnectServer) | composerImpl.changedInstance(servers)
                            | composerImpl.changed(marker);
                    Object click = composerImpl.rememberedValue();
                    if (clickInvalid || click == empty) {
                        // The click captures onConnectServer, servers and this marker, and is
                        // rebuilt when any of them changes.
                        click = new ServerSelectionAction((kotlin.jvm.functions.Function1) onConnectServer, servers, marker, 1);
                        composerImpl.updateRememberedValue(click);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) click;
                    composerImpl.endReplaceGroup();
                    Integer flagRes = marker.getFlagId();
                    composerImpl.startReplaceGroup(-1633490746);
                    boolean detailsInvalid = composerImpl.changed(onShowDetails) | composerImpl.changed(marker);
                    Object details = composerImpl.rememberedValue();
                    if (detailsInvalid || details == empty) {
                        // The details adapter ignores the Boolean it receives and always sends
                        // this marker to onShowDetails.
                        details = new BooleanCallbackAdapter(onShowDetails, marker, 1);
                        composerImpl.updateRememberedValue(details);
                    }
                    functions.ActionCallback onDetails = (functions.ActionCallback) details;
                    composerImpl.endReplaceGroup();
                    // The city takes the place the group key holds in the summary card. Favourite
                    // status and the details callback are supplied, and the country name goes in a
                    // later slot that the summary card leaves null.
                    MapComponentsKt.ConnectionCard(state, onClick, this.modifier, marker.getCity(), flagRes, null, false,
                            marker.isFavourite(), (kotlin.jvm.functions.Function1) onDetails, null, null, marker.getCountryName(), false, false, composerImpl, 0, 0,
                            13920);
                }
                composerImpl.endReplaceGroup();
            }
            // Closes the group opened for this row before the divider, and must stay paired with
            // it whichever branch ran.
            composerImpl.endReplaceGroup();
        } else {
            // When skipping, the composer keeps the previously emitted row untouched.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
