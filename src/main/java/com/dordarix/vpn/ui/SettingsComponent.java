/*
 * Per-view-model dependency scope, created with the application container and a SavedStateHandle,
 * that builds view model dependencies on request. Twenty-five FeatureProvider objects, numbered 0
 * to 24 and each given the container and this component, are listed in getHiltViewModelMap under
 * view model class names for Hilt's view model factory. The create methods build use cases and
 * repositories anew on every call. They take scoped parts from the container's providers and fresh
 * parts from its factory methods, so nothing created here is shared between two calls.
 */
package com.dordarix.vpn.ui;

import androidx.lifecycle.SavedStateHandle;

import com.dordarix.vpn.data.common.InstalledAppsProvider;
import com.dordarix.vpn.data.preferences.UserPreferencesManager;
import com.dordarix.vpn.data.repository.ReferralRepository;
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase;
import com.dordarix.vpn.domain.usecase.user.GetUserInfoUseCase;

import dispatch.DispatcherProvider;
import entry.ViewModelEntryPoint;
import app.ui.mapper.StatisticsMapper;
import tracker.VpnTimeTracker;
import app.ui.util2.InstalledAppsRepository;
import viewmodel.ViewModelComponent;

import java.util.Locale;
import java.util.Map;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

public final class SettingsComponent implements ViewModelEntryPoint, ViewModelComponent, dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
   public final AppContainer appContainer;
   public final SavedStateHandle savedStateHandle;
   /** The names FeatureProvider reads: the same container and saved state handle. */
   public final AppContainer container;
   public final SavedStateHandle owner;
   /**
    * One provider per view model entry; each field is built with the number in its name, and
    * getHiltViewModelMap pairs each one with a single class name.
    */
   public final FeatureProvider featureProvider0;
   public final FeatureProvider featureProvider1;
   public final FeatureProvider featureProvider2;
   public final FeatureProvider featureProvider3;
   public final FeatureProvider featureProvider4;
   public final FeatureProvider featureProvider5;
   public final FeatureProvider featureProvider6;
   public final FeatureProvider featureProvider7;
   public final FeatureProvider featureProvider8;
   public final FeatureProvider featureProvider9;
   public final FeatureProvider featureProvider10;
   public final FeatureProvider featureProvider11;
   public final FeatureProvider featureProvider12;
   public final FeatureProvider featureProvider13;
   public final FeatureProvider featureProvider14;
   public final FeatureProvider featureProvider15;
   public final FeatureProvider featureProvider16;
   public final FeatureProvider featureProvider17;
   public final FeatureProvider featureProvider18;
   public final FeatureProvider featureProvider19;
   public final FeatureProvider featureProvider20;
   public final FeatureProvider featureProvider21;
   public final FeatureProvider featureProvider22;
   public final FeatureProvider featureProvider23;
   public final FeatureProvider featureProvider24;

   public SettingsComponent(AppContainer appContainer, ViewModelInjector viewModelInjector, SavedStateHandle savedStateHandle) {
      this.appContainer = appContainer;
      this.savedStateHandle = savedStateHandle;
      this.container = appContainer;
      this.owner = savedStateHandle;
      // Each FeatureProvider receives this component along with the container; the constructor
      // only stores them.
      this.featureProvider0 = new FeatureProvider(appContainer, this, 0);
      this.featureProvider1 = new FeatureProvider(appContainer, this, 1);
      this.featureProvider2 = new FeatureProvider(appContainer, this, 2);
      this.featureProvider3 = new FeatureProvider(appContainer, this, 3);
      this.featureProvider4 = new FeatureProvider(appContainer, this, 4);
      this.featureProvider5 = new FeatureProvider(appContainer, this, 5);
      this.featureProvider6 = new FeatureProvider(appContainer, this, 6);
      this.featureProvider7 = new FeatureProvider(appContainer, this, 7);
      this.featureProvider8 = new FeatureProvider(appContainer, this, 8);
      this.featureProvider9 = new FeatureProvider(appContainer, this, 9);
      this.featureProvider10 = new FeatureProvider(appContainer, this, 10);
      this.featureProvider11 = new FeatureProvider(appContainer, this, 11);
      this.featureProvider12 = new FeatureProvider(appContainer, this, 12);
      this.featureProvider13 = new FeatureProvider(appContainer, this, 13);
      this.featureProvider14 = new FeatureProvider(appContainer, this, 14);
      this.featureProvider15 = new FeatureProvider(appContainer, this, 15);
      this.featureProvider16 = new FeatureProvider(appContainer, this, 16);
      this.featureProvider17 = new FeatureProvider(appContainer, this, 17);
      this.featureProvider18 = new FeatureProvider(appContainer, this, 18);
      this.featureProvider19 = new FeatureProvider(appContainer, this, 19);
      this.featureProvider20 = new FeatureProvider(appContainer, this, 20);
      this.featureProvider21 = new FeatureProvider(appContainer, this, 21);
      this.featureProvider22 = new FeatureProvider(appContainer, this, 22);
      this.featureProvider23 = new FeatureProvider(appContainer, this, 23);
      this.featureProvider24 = new FeatureProvider(appContainer, this, 24);
   }

   /**
    * Makes a new repository per call from a fresh b_2 (from provideSnappingBehavior) and a fresh
    * InstalledAppsProvider over the container's Context and scoped dispatchers. A null Context
    * fails with NullPointerException in getContext.
    */
   public final InstalledAppsRepository createSettingsUseCase() {
      AppContainer container = this.appContainer;
      return new InstalledAppsRepository(container.provideSnappingBehavior(), new InstalledAppsProvider(container.getContext(), (DispatcherProvider) container.dispatchersProvider.get()));
   }

   /**
    * Assembles GetUserInfoUseCase from six arguments, all new per call except the scoped
    * UserPreferencesManager: a UserRepository, a ReferralRepository, a SecurityScoreRepository, a
    * StatisticsMapper over the scoped Locale, and a StatisticsRepository.
    */
   public final GetUserInfoUseCase createUserUseCase() {
      AppContainer container = this.appContainer;
      // ReferralRepository gets its web service as a Kotlin lazy. Nothing is created until the
      // value is first read. At that point the client factory builds a client for DEFAULT_BASE_URL
      // and creates the VpnWebService, and the default synchronized lazy keeps that one instance
      // for the repository.
      return new GetUserInfoUseCase(container.provideConnectionRepository(),
            new ReferralRepository((HttpClientFactory) container.httpClientFactoryProvider.get(),
            (UserPreferencesManager) container.userPreferencesProvider.get(), (DispatcherProvider) container.dispatchersProvider.get(),
            kotlin.LazyKt.lazy(() -> ((HttpClientFactory) container.httpClientFactoryProvider.get()).createClient(VpnWebServiceFactory.DEFAULT_BASE_URL).create(com.dordarix.vpn.data.webservice.VpnWebService.class))), container.provideAppSettingsRepository(),
            (UserPreferencesManager) container.userPreferencesProvider.get(), new StatisticsMapper((Locale) container.localeProvider.get()), container.provideLocaleRepository());
   }

   /**
    * Same construction as AppContainer.provideContactUsUseCase: a new use case over a new
    * UserRepository on each call.
    */
   public final ContactUsUseCase createContactUsUseCase() {
      return new ContactUsUseCase(this.appContainer.provideConnectionRepository());
   }

   /**
    * Makes a new VpnTimeTracker per call over the container's DoubleCheck-scoped
    * UserPreferencesManager, so all trackers share one preferences manager.
    */
   public final VpnTimeTracker createThemeHelper() {
      return new VpnTimeTracker((UserPreferencesManager) this.appContainer.userPreferencesProvider.get());
   }

   /** Hilt's view model factory looks each view model up here (keys as in ViewModelBindings). */
   @Override
   public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class names held as strings. LazyClassKeyMap matches a lookup by the class's
      // name, so the map can be built without loading the view model classes. The expected size of
      // 25 matches the entries, and buildOrThrow throws IllegalArgumentException if a name is put
      // twice.
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> map = ImmutableMap.builderWithExpectedSize(25);
      // Each name is paired with the FeatureProvider at the same position, from 0 to 24; pointing
      // an entry at another provider number changes which provider serves that view model.
      map.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailViewModel", (javax.inject.Provider) featureProvider0);
      map.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel", (javax.inject.Provider) featureProvider1);
      map.put("com.dordarix.vpn.ui.features.settings.appearance.AppearanceViewModel", (javax.inject.Provider) featureProvider2);
      // Some keys sit outside the com.dordarix.vpn package; lookup compares names only, so they
      // resolve like the rest.
      map.put("pridanix.tv.ui.screens.auth.AuthTvViewModel", (javax.inject.Provider) featureProvider3);
      map.put("com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectViewModel", (javax.inject.Provider) featureProvider4);
      map.put("com.dordarix.vpn.ui.features.customtab.BaseCustomTabViewModel", (javax.inject.Provider) featureProvider5);
      map.put("pridanix.tv.ui.base.BaseTvViewModel", (javax.inject.Provider) featureProvider6);
      map.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorViewModel", (javax.inject.Provider) featureProvider7);
      map.put("com.dordarix.vpn.ui.features.profile.delete_account.DeleteAccountViewModel", (javax.inject.Provider) featureProvider8);
      map.put("com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel", (javax.inject.Provider) featureProvider9);
      map.put("com.dordarix.vpn.ui.features.settings.logs.LogsViewModel", (javax.inject.Provider) featureProvider10);
      map.put("com.dordarix.vpn.ui.main.MainViewModel", (javax.inject.Provider) featureProvider11);
      map.put("com.dordarix.vpn.ui.features.map.MapViewModel", (javax.inject.Provider) featureProvider12);
      map.put("com.dordarix.vpn.ui.features.profile.ProfileViewModel", (javax.inject.Provider) featureProvider13);
      map.put("com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionViewModel", (javax.inject.Provider) featureProvider14);
      map.put("com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreViewModel", (javax.inject.Provider) featureProvider15);
      map.put("com.dordarix.vpn.ui.features.profile.sendissue.SendIssueViewModel", (javax.inject.Provider) featureProvider16);
      map.put("com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersViewModel", (javax.inject.Provider) featureProvider17);
      map.put("pridanix.tv.ui.screens.settings.SettingsTvViewModel", (javax.inject.Provider) featureProvider18);
      map.put("com.dordarix.vpn.ui.features.settings.SettingsViewModel", (javax.inject.Provider) featureProvider19);
      map.put("com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingViewModel", (javax.inject.Provider) featureProvider20);
      map.put("com.dordarix.vpn.ui.features.statistics.StatisticsViewModel", (javax.inject.Provider) featureProvider21);
      map.put("com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel", (javax.inject.Provider) featureProvider22);
      map.put("com.dordarix.vpn.ui.features.profile.suggestfeature.SuggestFeatureViewModel", (javax.inject.Provider) featureProvider23);
      map.put("com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailViewModel", (javax.inject.Provider) featureProvider24);
      return LazyClassKeyMap.of(map.buildOrThrow());
   }

   @Override
   public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted arguments, so the assisted map is empty and immutable.
      return ImmutableMap.of();
   }
}
