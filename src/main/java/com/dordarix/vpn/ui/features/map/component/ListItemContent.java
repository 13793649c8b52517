/*
 * Builds the rows of lazy Compose lists, and the variant chosen at construction selects one of
 * four row kinds: server entries labelled with a country, city and flag, alerts that are not
 * archived, archived alerts, and pause-interval options. Each branch first works out from the
 * packed changed flags whether the row may be skipped. It then reads the item at the given index
 * from the shared items list and remembers click lambdas that send onItemClick either the item
 * itself or an event built from its id. Finally it calls the row composable. On every path, each
 * startReplaceGroup is matched by an endReplaceGroup before the row returns.
 */
package com.dordarix.vpn.ui.features.map.component;

import com.dordarix.vpn.ui.model.PauseInterval;

import java.util.List;

import kotlin.Pair;

import androidx.compose.ui.Modifier;

/**
 * One class serves all four lists, and every branch of invoke repeats the same skip test before
 * doing its own work.
 */
public final class ListItemContent implements functions.LazyItemFunction {

    /**
     * 0 selects server rows, 1 active alerts, 2 archived alerts, and any other value selects pause
     * intervals. The items list must hold the matching element type, or the cast in invoke throws.
     */
    public final int variant;
    /**
     * Read by index only: DataCenter for variant 0, LeakItem for 1 and 2, and an EnumEntries of
     * PauseInterval for the default branch.
     */
    public final List items;
    /**
     * Receives the tapped server in variant 0, an archive or breach-description event in variants
     * 1 and 2, and the chosen PauseInterval otherwise.
     */
    public final functions.ActionCallback onItemClick;

    public ListItemContent(List items, functions.ActionCallback onItemClick, int variant) {
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    // If the caller has not already settled the scope bits (mask 6), the composer
                    // compares the scope itself: 4 marks it as changed, 2 as unchanged.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The same check applies to the index, recorded in bits 32 (changed) and 16
                    // (unchanged).
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // Skipping is possible only when dirty masked with 0x93 equals 146. That
                    // requires the force bit 1 to be clear, the scope and index to be unchanged (2
                    // and 16), and bit 128 to have been set by the caller. For example, changed =
                    // 128 with an unchanged scope and index gives 128|2|16 = 146, so shouldExecute
                    // receives false.
                    boolean needsUpdate = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(needsUpdate, forceFlag)) {
                        // The index must lie inside items; an out-of-range index throws from get.
                        vpn.data.DataCenter server = (vpn.data.DataCenter) items.get(index);
                        // The groups opened here and at the click block are closed in reverse
                        // order, the inner one first, before the row ends.
                        composerImpl.startReplaceGroup(986073141);
                        // The host is the exact lookup key into the location table built below.
                        String host = server.getServer();
                        // Known server hosts mapped to their display location
                        Pair[] pairs = new Pair[17];
                        // usaFlag is assigned inline and reused for every US city so they all show
                        // one drawable id; germanyFlag and ukFlag are handled the same way.
                        int usaFlag;
                        vpn.data.ServerLocation dallas = new vpn.data.ServerLocation("United States", "Dallas", usaFlag = app.ids.DrawableResources.ic_usa_flag);
                        pairs[0] = new Pair<>("hg2mw8ctz5dalp.dordarix.com", dallas);
                        vpn.data.ServerLocation losAngeles = new vpn.data.ServerLocation("United States", "Los Angeles", usaFlag);
                        pairs[1] = new Pair<>("zmwa0nct9lad.dordarix.com", losAngeles);
                        vpn.data.ServerLocation newYork = new vpn.data.ServerLocation("United States", "New York", usaFlag);
                        pairs[2] = new Pair<>("fslgh4rcu1nys.dordarix.com", newYork);
                        vpn.data.ServerLocation seattle = new vpn.data.ServerLocation("United States", "Seattle", usaFlag);
                        pairs[3] = new Pair<>("yvuc92go4jset.dordarix.com", seattle);
                        vpn.data.ServerLocation chicago = new vpn.data.ServerLocation("United States", "Chicago", usaFlag);
                        pairs[4] = new Pair<>("btlwqyfk62chy.dordarix.com", chicago);
                        vpn.data.ServerLocation tampa = new vpn.data.ServerLocation("United States", "Tampa", usaFlag);
                        Pair tampaPair = new Pair<>("q9fx2ukn7dtaml.dordarix.com", tampa);
                        vpn.data.ServerLocation paris = new vpn.data.ServerLocation("France", "Paris", app.ids.DrawableResources.ic_fra_flag);
                        Pair parisPair = new Pair<>("uf7lqmk20apar1.dordarix.com", paris);
                        int germanyFlag;
                        vpn.data.ServerLocation dusseldorf = new vpn.data.ServerLocation("Germany", "Dusseldorf", germanyFlag = app.ids.DrawableResources.ic_deu_flag);
                        Pair dusseldorfPair = new Pair<>("p3vnqlz9kxdusz.dordarix.com", dusseldorf);
                        vpn.data.ServerLocation munich = new vpn.data.ServerLocation("Germany", "Munich", germanyFlag);
                        Pair munichPair = new Pair<>("z0yqxv9jrcmuhb.dordarix.com", munich);
                        vpn.data.ServerLocation milan = new vpn.data.ServerLocation("Italy", "Milan", app.ids.DrawableResources.ic_ita_flag);
                        pairs[5] = tampaPair;
                        Pair milanPair = new Pair<>("xjwr79qhetmil6.dordarix.com", milan);
                        vpn.data.ServerLocation warsaw = new vpn.data.ServerLocation("Poland", "Warsaw", app.ids.DrawableResources.ic_pol_flag);
                        Pair warsawPair = new Pair<>("mjkt05wv3qward.dordarix.com", warsaw);
                        vpn.data.ServerLocation madrid = new vpn.data.ServerLocation("Spain", "Madrid", app.ids.DrawableResources.ic_esp_flag);
                        Pair madridPair = new Pair<>("kf9u4zxy2pmadl.dordarix.com", madrid);
                        int ukFlag;
                        vpn.data.ServerLocation london = new vpn.data.ServerLocation("United Kingdom", "London", ukFlag = app.ids.DrawableResources.ic_gbr_flag);
                        Pair londonPair = new Pair<>("l5znx8wj9ilon1.dordarix.com", london);
                        vpn.data.ServerLocation stockholm = new vpn.data.ServerLocation("Sweden", "Stockholm", app.ids.DrawableResources.ic_swe_flag);
                        Pair stockholmPair = new Pair<>("rqytfxmuo1ska.dordarix.com", stockholm);
                        vpn.data.ServerLocation manchester = new vpn.data.ServerLocation("United Kingdom", "Manchester", ukFlag);
                        Pair manchesterPair = new Pair<>("d0axv7pgzmmanz.dordarix.com", manchester);
                        vpn.data.ServerLocation sofia = new vpn.data.ServerLocation("Bulgaria", "Sofia", app.ids.DrawableResources.ic_bgr_flag);
                        Pair sofiaPair = new Pair<>("rz15gvu8ssofe.dordarix.com", sofia);
                        vpn.data.ServerLocation osaka = new vpn.data.ServerLocation("Japan", "Osaka", app.ids.DrawableResources.ic_jpn_flag);
                        Pair osakaPair = new Pair<>("rc898sdtxosa5.dordarix.com", osaka);
                        pairs[6] = parisPair;
                        pairs[7] = dusseldorfPair;
                        pairs[8] = munichPair;
                        pairs[9] = milanPair;
                        pairs[10] = warsawPair;
                        pairs[11] = madridPair;
                        pairs[12] = londonPair;
                        pairs[13] = stockholmPair;
                        pairs[14] = manchesterPair;
                        pairs[15] = sofiaPair;
                        pairs[16] = osakaPair;
                        // The 17-entry table is rebuilt on every execution of this row and queried
                        // once. Its keys are all distinct, so the order in which pairs are filled
                        // does not change the result.
                        vpn.data.ServerLocation location = (vpn.data.ServerLocation) kotlin.collections.MapsKt.mapOf(pairs).get(host);
                        // A host missing from the table falls back to Unknown for both the country
                        // and the city, with flag id 0.
                        if (location == null) {
                            location = new vpn.data.ServerLocation("Unknown", "Unknown", 0);
                        }
                        composerImpl.startReplaceGroup(-1633490746);
                        // Copied into a local so the remembered lambda captures the callback value
                        // that was checked as a key.
                        functions.ActionCallback onItemClick = this.onItemClick;
                        // The non-short-circuit | makes the composer check both keys on every
                        // pass. The click is rebuilt when either the callback or the server
                        // changes; otherwise the same lambda instance is reused.
                        boolean clickInvalid = composerImpl.changed(onItemClick) | composerImpl.changed(server);
                        Object click = composerImpl.rememberedValue();
                        // Empty means nothing has been remembered at this slot yet, as on first
                        // composition.
                        if (clickInvalid || click == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // The lambda captures server, which is why server is one of the keys.
                            // A stale lambda would report the previously shown server.
                            click = (functions.ActionFunction) () -> onItemClick.invoke(server);
                            composerImpl.updateRememberedValue(click);
                        }
                        functions.ActionFunction onClick = (functions.ActionFunction) click;
                        composerImpl.endReplaceGroup();
                        androidx.compose.ui.Modifier itemModifier = com.dordarix.vpn.ui.util.ComposeJvm.padding(Modifier.Companion, 0.0F, 4, 1);
                        // Both labels come from the looked-up location, while the host string and
                        // the selected state come from the server itself.
                        MapComponentsKt.ServerListItem(location.getCountryName(), location.getCityName(), server.getServer(), location.getFlagId(),
                                server.isCurrentServer(), (kotlin.jvm.functions.Function0) onClick, itemModifier, composerImpl, 1572864);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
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
                        // Variant 1 renders an alert that is not archived, passing false as the
                        // second flag to alertItem.
                        profile.model.LeakItem alert = (profile.model.LeakItem) items.get(index);
                        composerImpl.startReplaceGroup(-182654503);
                        // firstAction is remembered with no keys, so after first composition the
                        // same no-op action stays in place. Only the breach-description click
                        // depends on the callback and the alert.
                        composerImpl.startReplaceGroup(1849434622);
                        Object firstAction = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (firstAction == empty) {
                            firstAction = com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.NoOpUnitAction.INSTANCE;
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        kotlin.jvm.functions.Function0 onFirstAction = (kotlin.jvm.functions.Function0) firstAction;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-1633490746);
                        functions.ActionCallback onItemClick = this.onItemClick;
                        // If either the callback or the alert changes, the breach-description
                        // action is rebuilt, so it never sends the id of a previously shown alert.
                        boolean clickInvalid = composerImpl.changed(onItemClick) | composerImpl.changed(alert);
                        Object secondAction = composerImpl.rememberedValue();
                        if (clickInvalid || secondAction == empty) {
                            // The event carries only the alert id, not the whole LeakItem.
                            secondAction = (functions.ActionFunction) () -> onItemClick.invoke(new com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.OnBreachDescriptionClicked(alert.getId()));
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        functions.ActionFunction onSecondAction = (functions.ActionFunction) secondAction;
                        composerImpl.endReplaceGroup();
                        alertItem(alert, false,
                                onFirstAction, onSecondAction, null, composerImpl, 432);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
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
                        // Variant 2 renders an archived alert. Unlike variant 1, both of its
                        // actions depend on the callback and the alert.
                        profile.model.LeakItem alert = (profile.model.LeakItem) items.get(index);
                        composerImpl.startReplaceGroup(-1522632066);
                        composerImpl.startReplaceGroup(-1633490746);
                        functions.ActionCallback onItemClick = this.onItemClick;
                        boolean firstInvalid = composerImpl.changed(onItemClick) | composerImpl.changed(alert);
                        Object firstAction = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (firstInvalid || firstAction == empty) {
                            // Tapping the first action sends an OnArchiveClicked event built from
                            // the alert id.
                            firstAction = (functions.ActionFunction) () -> onItemClick.invoke(new com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.OnArchiveClicked(alert.getId()));
                            composerImpl.updateRememberedValue(firstAction);
                        }
                        functions.ActionFunction onFirstAction = (functions.ActionFunction) firstAction;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-1633490746);
                        // This check reuses the same two keys but keeps its own remembered slot,
                        // so the two actions are cached and rebuilt independently.
                        boolean secondInvalid = composerImpl.changed(onItemClick) | composerImpl.changed(alert);
                        Object secondAction = composerImpl.rememberedValue();
                        if (secondInvalid || secondAction == empty) {
                            secondAction = (functions.ActionFunction) () -> onItemClick.invoke(new com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.OnBreachDescriptionClicked(alert.getId()));
                            composerImpl.updateRememberedValue(secondAction);
                        }
                        functions.ActionFunction onSecondAction = (functions.ActionFunction) secondAction;
                        composerImpl.endReplaceGroup();
                        // true is passed as the second flag here, while the non-archived branch
                        // passes false with otherwise the same arguments.
                        alertItem(alert, true,
                                onFirstAction, onSecondAction, null, composerImpl, 48);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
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
                        // The cast requires items to be the enum's entries list; a plain List here
                        // throws ClassCastException.
                        PauseInterval interval = (PauseInterval) ((kotlin.enums.EnumEntries) items).get(index);
                        composerImpl.startReplaceGroup(-1442784575);
                        composerImpl.startReplaceGroup(-1633490746);
                        functions.ActionCallback onItemClick = this.onItemClick;
                        // The click is keyed on the interval's ordinal. Different intervals of one
                        // enum never share an ordinal, so the click is rebuilt whenever the row's
                        // interval changes.
                        boolean clickInvalid = composerImpl.changed(onItemClick) | composerImpl.changed(interval.ordinal());
                        Object click = composerImpl.rememberedValue();
                        if (clickInvalid || click == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // Tapping sends the PauseInterval value itself to onItemClick rather
                            // than an event object.
                            click = (functions.ActionFunction) () -> onItemClick.invoke(interval);
                            composerImpl.updateRememberedValue(click);
                        }
                        functions.ActionFunction onClick = (functions.ActionFunction) click;
                        composerImpl.endReplaceGroup();
                        // Passing 0 as changed tells PauseIntervalOption nothing is known about
                        // its arguments, so it compares them itself.
                        pauseIntervalRow(interval, onClick, null, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    // The alert row AlertsAndHistoryScreenKt.AlertsActionBar(leak, isArchived, onArchive, onBreach, modifier)
    // and the pause row SettingsComposablesKt.PauseIntervalOption(interval, onClick, modifier).
    private static void alertItem(profile.model.LeakItem leak, boolean showArchive, kotlin.jvm.functions.Function0 onArchive,
            kotlin.jvm.functions.Function0 onBreach, Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        // The alert row: AlertsAndHistoryScreenKt.AlertsActionBar (a null modifier takes its default).
        com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryScreenKt.AlertsActionBar(
                leak, showArchive, onArchive, onBreach, modifier, composer, changed, modifier == null ? 16 : 0);
    }

    /**
     * Forwards to PauseIntervalOption and sets 4 in the defaults mask when modifier is null. The
     * only call in this class passes null, so the option's own default modifier is always used.
     */
    private static void pauseIntervalRow(PauseInterval interval, functions.ActionFunction onClick, Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui.pause.SettingsComposablesKt.PauseIntervalOption(interval, (kotlin.jvm.functions.Function0) onClick, modifier, composer, changed, modifier == null ? 4 : 0);
    }
}
