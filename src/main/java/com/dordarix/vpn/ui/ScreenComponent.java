/*
 * Serves as the per-fragment dependency component: ViewModelBindings builds one instance per
 * fragment, holding the application container and that activity's component. It declares many
 * feature entry-point interfaces but defines only one method. That method hands view-model factory
 * creation to the activity component, so fragments and their activity share one set of view-model
 * keys and the same kind of view-model builder.
 */
package com.dordarix.vpn.ui;

import dagger.hilt.internal.GeneratedComponent;
import entry.ScreenEntryPoint;
import com.dordarix.vpn.ui.features.appupdate.AppUpdateListener;
import com.dordarix.vpn.ui.features.customtab.CustomTabComponent;
import com.dordarix.vpn.ui.features.map.MapComponent;
import com.dordarix.vpn.ui.features.profile.ProfileInjectable;
import com.dordarix.vpn.ui.features.profile.contactus.ContactUsEntryPoint;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorEntryPoint;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailFragmentInjector;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryComponent;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailFragmentComponent;
import com.dordarix.vpn.ui.features.profile.delete_account.DeleteAccountFragmentComponent;
import com.dordarix.vpn.ui.features.profile.reportproblem.ReportProblemFragmentComponent;
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreComponent;
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.FeatureDescriptionComponent;
import com.dordarix.vpn.ui.features.profile.sendissue.SendIssueComponentHolder;
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionComponentHolder;
import com.dordarix.vpn.ui.features.profile.suggestfeature.SuggestFeatureComponent;
import com.dordarix.vpn.ui.features.settings.SettingsComponent;
import com.dordarix.vpn.ui.features.settings.appearance.AppearanceFragmentEntryPoint;
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectFragmentEntryPoint;
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersFragmentEntryPoint;
import com.dordarix.vpn.ui.features.settings.killswitch.KillSwitchEntryPoint;
import com.dordarix.vpn.ui.features.settings.logs.LogsEntryPoint;
import com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingEntryPoint;
import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsCallbacks;
import com.dordarix.vpn.ui.features.statistics.StatisticsListener;

public final class ScreenComponent implements AppUpdateListener, CustomTabComponent, MapComponent, ProfileInjectable, ContactUsEntryPoint, DarkWebMonitorEntryPoint, AddEmailFragmentInjector, AlertsAndHistoryComponent, VerifyEmailFragmentComponent, DeleteAccountFragmentComponent, ReportProblemFragmentComponent, SecurityScoreComponent, FeatureDescriptionComponent, SendIssueComponentHolder, SubscriptionComponentHolder, SuggestFeatureComponent, SettingsComponent, AppearanceFragmentEntryPoint, AutoConnectFragmentEntryPoint, ServersFragmentEntryPoint, KillSwitchEntryPoint, LogsEntryPoint, SplitTunnelingEntryPoint, ExcludedAppsCallbacks, StatisticsListener, ScreenEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
    /**
     * The application-wide container, the same one the owning activity component holds.
     */
    public final AppContainer component;
    /**
     * The owning activity's component, passed in as its self field; it supplies the view-model
     * factory below.
     */
    public final ViewModelBindings module;

    /**
     * Called from ViewModelBindings.fragmentComponentBuilder().build(), which ignores the
     * fragment, so nothing here identifies a particular fragment.
     */
    public ScreenComponent(AppContainer appContainer, ViewModelBindings viewModelBindings) {
        this.component = appContainer;
        this.module = viewModelBindings;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates rather than building its own, so every call rebuilds the 25-name key map and a
        // new view-model builder in the activity component.
        return module.getHiltInternalFactoryFactory();
    }
}
