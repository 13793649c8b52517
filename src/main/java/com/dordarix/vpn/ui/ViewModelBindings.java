/*
 * Acts as the per-activity dependency component, created by ViewModelInjector with the application
 * container and that retained component. It answers Hilt for the activity: which class names are
 * view models, how to build a view-model component, and how to build a fragment component.
 * View-model components receive the retained ViewModelInjector, while fragment components receive
 * this object, so fragments reach view-model creation back through here. Nothing is cached: each
 * key request rebuilds the map, and each builder request returns a new builder.
 */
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
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class ViewModelBindings implements ActivityComponent, MainMarker, ActivityEntryPoint, FragmentEntryPoint, ServiceEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppContainer component;
    /**
     * The activity-retained component that created this one; it is handed on to every view-model
     * component built below.
     */
    public final ViewModelInjector module;
    /**
     * Lets the anonymous fragment builder pass this object, since this inside that builder would
     * mean the builder.
     */
    public final ViewModelBindings self = this;

    public ViewModelBindings(AppContainer appContainer, ViewModelInjector viewModelInjector) {
        this.component = appContainer;
        this.module = viewModelInjector;
    }

    /**
     * Keys are class-name strings, not Class objects; LazyClassKeyMap matches a Class by its name,
     * so none of these classes is loaded to build the map.
     */
    public final Map<Class<?>, Boolean> provideViewModelKeys() {
        // 25 must match the number of keys added below, which is currently 25.
        // The builder is presized for exactly 25 entries (a negative size is rejected).
        ImmutableMap.Builder<String, Boolean> builderPut = ImmutableMap.builderWithExpectedSize(25);
        // Every entry maps to the same TRUE; only which names are present carries meaning.
        Boolean bool = Boolean.TRUE;
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.appearance.AppearanceViewModel", bool);
        // Names outside the com.dordarix.vpn package, this one and two others, are handled the
        // same way; each string must equal the class's getName() exactly, or it will not match.
        builderPut.put("pridanix.tv.ui.screens.auth.AuthTvViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.customtab.BaseCustomTabViewModel", bool);
        builderPut.put("pridanix.tv.ui.base.BaseTvViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.delete_account.DeleteAccountViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.logs.LogsViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.main.MainViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.map.MapViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.ProfileViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.sendissue.SendIssueViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersViewModel", bool);
        builderPut.put("pridanix.tv.ui.screens.settings.SettingsTvViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.SettingsViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.statistics.StatisticsViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.suggestfeature.SuggestFeatureViewModel", bool);
        builderPut.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailViewModel", bool);
        // buildOrThrow rejects a name put twice with IllegalArgumentException, so a duplicated
        // line fails here at run time.
        ImmutableMap<String, Boolean> immutableMapBuild = builderPut.buildOrThrow();
        return LazyClassKeyMap.of(immutableMapBuild);
    }

    /** Hilt's view model factories: the keys above over one SettingsComponent per view model. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both arguments are rebuilt on every call, so two calls yield factories with separate
        // maps and builders.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(provideViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Returns the same map contents the factory gets, but as a new instance on each call.
        return provideViewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call; it keeps only the SavedStateHandle and leaves it
        // null if savedStateHandle is never called.
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is accepted for chaining but is not stored or passed to the
                // component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Here module is the outer ViewModelInjector, so the view-model component hangs
                // off the retained component, not this activity one.
                return new SettingsComponent(component, module, savedStateHandle);
            }
        };
    }

    /** Hilt's FragmentComponentManager builds each fragment's component (ScreenComponent) here. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is ignored; every build gives a fresh ScreenComponent with no link
                // to a particular fragment.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // ScreenComponent keeps this activity component and later delegates
                // getHiltInternalFactoryFactory to it.
                return new ScreenComponent(component, self);
            }
        };
    }
}
