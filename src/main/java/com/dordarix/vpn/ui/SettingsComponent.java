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

/**
 * Scope for one ViewModel. It keeps the app container, a saved state handle and feature providers
 * 0 to 24. Dependencies are taken from the container on each create call rather than cached here.
 */
public final class SettingsComponent implements ViewModelEntryPoint, ViewModelComponent {
   public final AppContainer appContainer;
   public final SavedStateHandle savedStateHandle;
   /** The names FeatureProvider reads: the same container and saved state handle. */
   public final AppContainer container;
   public final SavedStateHandle owner;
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
      // Passing this from the constructor exposes a half-built object. While a FeatureProvider is
      // being made, the fields after it are still null.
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
    * Each call yields a new InstalledAppsRepository and InstalledAppsProvider. Only the dispatcher
    * comes from a shared provider.
    */
   public final InstalledAppsRepository createSettingsUseCase() {
      AppContainer container = this.appContainer;
      return new InstalledAppsRepository(container.provideSnappingBehavior(), new InstalledAppsProvider(container.getContext(), (DispatcherProvider) container.dispatchersProvider.get()));
   }

   /**
    * Builds one UserRepository and one StatisticsRepository per call through the container.
    * userPreferencesProvider is read twice, so both arguments are the same object only if that
    * provider returns one.
    */
   public final GetUserInfoUseCase createUserUseCase() {
      AppContainer container = this.appContainer;
      return new GetUserInfoUseCase(container.provideConnectionRepository(),
            new ReferralRepository((HttpClientFactory) container.httpClientFactoryProvider.get(),
            (UserPreferencesManager) container.userPreferencesProvider.get(), (DispatcherProvider) container.dispatchersProvider.get(),
            kotlin.LazyKt.lazy(() -> ((HttpClientFactory) container.httpClientFactoryProvider.get()).createClient(VpnWebServiceFactory.DEFAULT_BASE_URL).create(com.dordarix.vpn.data.webservice.VpnWebService.class))), container.provideAppSettingsRepository(),
            (UserPreferencesManager) container.userPreferencesProvider.get(), new StatisticsMapper((Locale) container.localeProvider.get()), container.provideLocaleRepository());
   }

   /**
    * Same construction as AppContainer.provideContactUsUseCase. Each call gets its own
    * UserRepository.
    */
   public final ContactUsUseCase createContactUsUseCase() {
      return new ContactUsUseCase(this.appContainer.provideConnectionRepository());
   }

   /**
    * The only input is UserPreferencesManager; a new VpnTimeTracker is made per call.
    */
   public final VpnTimeTracker createThemeHelper() {
      return new VpnTimeTracker((UserPreferencesManager) this.appContainer.userPreferencesProvider.get());
   }
}
