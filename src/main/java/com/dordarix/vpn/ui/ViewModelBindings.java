package com.dordarix.vpn.ui;

import com.google.common.collect.ImmutableMap;

import pridanix.tv.ui.ActivityComponent;
import com.dordarix.vpn.ui.main.MainMarker;
import dagger.hilt.internal.GeneratedComponent;
import entry.ActivityEntryPoint;
import entry.FragmentEntryPoint;
import inject.ServiceEntryPoint;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * This class implements several entry-point interfaces. Any abstract method they declare must be
 * implemented in this class.
 */
public final class ViewModelBindings implements ActivityComponent, MainMarker, ActivityEntryPoint, FragmentEntryPoint, ServiceEntryPoint, GeneratedComponent {
    public final AppContainer component;
    public final ViewModelInjector module;
    public final ViewModelBindings self = this;

    public ViewModelBindings(AppContainer appContainer, ViewModelInjector viewModelInjector) {
        this.component = appContainer;
        this.module = viewModelInjector;
    }

    public final Map<Class<?>, Boolean> provideViewModelKeys() {
        // 25 must match the number of keys added below, which is currently 25.
        // The builder is presized for exactly 25 entries (a negative size is rejected).
        ImmutableMap.Builder<String, Boolean> builderPut = ImmutableMap.builderWithExpectedSize(25);
        Boolean bool = Boolean.TRUE;
        // Keys are fully qualified class names stored as plain strings. The compiler does not
        // check them, so a renamed or moved class needs its string updated by hand. Every value is
        // TRUE, so only key presence carries meaning.
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.j", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.appearance.g", bool);
        builderPut.put("pridanix.tv.ui.screens.auth.e", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.autoconnect.i", bool);
        builderPut.put("com.dordarix.vpn.ui.features.customtab.f", bool);
        builderPut.put("pridanix.tv.ui.base.a", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.j", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.delete_account.e", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.g", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.logs.j", bool);
        builderPut.put("com.dordarix.vpn.ui.main.m", bool);
        builderPut.put("com.dordarix.vpn.ui.features.map.C", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.i", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.q", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.securityscore.i", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.sendissue.g", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.autoconnect.servers.h", bool);
        builderPut.put("pridanix.tv.ui.screens.settings.s", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.s", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.splittunneling.w", bool);
        builderPut.put("com.dordarix.vpn.ui.features.statistics.j", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.subscriptions.q", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.suggestfeature.f", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.k", bool);
        // The key set is immutable once built.
        ImmutableMap<String, Boolean> immutableMapBuild = builderPut.buildOrThrow();
        return LazyClassKeyMap.of(immutableMapBuild);
    }
}
