/*
 * Application-wide dependency container in the shape of a Hilt singleton component: it holds one
 * memoizing provider per long-lived binding, plus factory methods that build short-lived objects
 * on demand. The constructor only wires providers and creates none of the objects, so each scoped
 * object is built on its first get() and reused after that. Factory methods return a new object on
 * every call. They pull shared pieces such as preferences managers, the HTTP client factory and
 * dispatchers from those providers, and nest other factory methods for the rest. Service and
 * activity-retained components are built over this same instance, so they all read one set of
 * scoped objects.
 */
package com.dordarix.vpn.ui;

import android.content.Context;

import network.ApiClient;
import app.barcode.AnalyticsSource;
import app.barcode.AppAdapter;
import app.barcode.MappingHelper;
import app.barcode.TrialMapper;
import dagger.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dispatch.DispatcherProvider;
import app.factory.AppEnvironment;
import app.holder.DatabaseHolder;
import inject.ComponentEntryPoint;
import inject.InjectionComponent;
import injector.ComponentInjector;
import store.UserInfoStore;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import settings.SettingsHelper;
import app.ui.util2.EncryptedPreferences;
import viewmodel.ViewModelComponent;

import com.dordarix.vpn.data.common.FastestServerManager;
import com.dordarix.vpn.data.common.LogsFileProvider;
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager;
import com.dordarix.vpn.data.preferences.UserPreferencesManager;
import com.dordarix.vpn.data.preferences.VpnPreferencesManager;
import com.dordarix.vpn.data.repository.DarkWebMonitorRepository;
import com.dordarix.vpn.data.repository.ContactUsRepository;
import com.dordarix.vpn.data.repository.MapRepository;
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository;
import com.dordarix.vpn.data.repository.SecurityScoreRepository;
import com.dordarix.vpn.data.repository.LoginRepository;
import com.dordarix.vpn.data.repository.StatisticsRepository;
import com.dordarix.vpn.data.repository.TvAuthRepository;
import com.dordarix.vpn.data.repository.UserRepository;
import com.dordarix.vpn.data.vpn.VpnAutoConnectManager;
import com.dordarix.vpn.data.vpn.VpnProfileFactory;
import com.dordarix.vpn.data.webservice.AuthenticationManager;
import com.dordarix.vpn.data.webservice.MessageEventSource;
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.google.gson.Gson;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class AppContainer implements b4.WorkerEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, ComponentMarker, GeneratedComponent, ComponentInjector, ComponentEntryPoint, InjectionComponent, ViewModelComponent {
   /**
    * Holds a reference to this same instance, so code that reads the container through this field
    * sees the same providers.
    */
   public final AppContainer self = this;
   /**
    * Constructor arguments, stored as given; appEnvironment supplies the Context for getContext
    * and provideNetworkHelper.
    */
   public final AnalyticsSource localStorage;
   public final AppEnvironment appEnvironment;
   public final MappingHelper mappingHelper;
   public final SettingsHelper settingsHelper;
   public final TrialMapper trialMapper;
   /**
    * Each scoped field holds one memoizing wrapper over a SwitchingProvider that is given this
    * container and its own number, so every get() after the first returns the same object.
    */
   public final Provider vpnPreferencesProvider;
   public final Provider gsonProvider;
   public final Provider encryptedStorageProvider;
   public final Provider bindingProvider7;
   public final Provider activityDependenciesProvider;
   public final Provider userPreferencesProvider;
   public final Provider connectionPreferencesProvider;
   public final DelegateFactory httpClientFactoryProvider;
   public final DelegateFactory bindingProvider3;
   public final Provider fragmentDependenciesProvider;
   public final Provider serviceDependenciesProvider;
   public final Provider dispatchersProvider;
   public final Provider bindingProvider13;
   public final Provider bindingProvider1;
   public final Provider bindingProvider14;
   public final Provider bindingProvider15;
   public final Provider bindingProvider17;
   public final Provider bindingProvider18;
   public final Provider bindingProvider19;
   public final Provider bindingProvider22;
   public final Provider bindingProvider21;
   public final Provider bindingProvider20;
   public final Provider bindingProvider16;
   public final Provider bindingProvider24;
   public final Provider connectivityObserverProvider;
   public final Provider bindingProvider27;
   public final Provider bindingProvider26;
   public final Provider bindingProvider25;
   public final Provider bindingProvider28;
   public final Provider bindingProvider30;
   public final Provider apiClientProvider;
   public final Provider bindingProvider32;
   public final Provider databaseHolderProvider;
   public final Provider bindingProvider33;
   public final Provider localeProvider;
   public final Provider bindingProvider35;
   public final Provider bindingProvider36;
   // Names the callers read; each is the provider of the same binding under its field name above.
   public final Provider preferenceStore;
   public final Provider vpnPreferencesManagerProvider;
   public final Provider databaseRepository;
   public final Provider repositoryCache;
   public final Provider authInterceptorProvider;
   public final Provider dataStoreProvider;
   public final Provider dynamicBaseUrlInterceptorProvider;
   public final Provider tokenPreferences;
   public final Provider vpnPreferences;
   public final Provider loggerProvider;
   public final Provider analyticsProvider;
   public final Provider serverListProvider;
   public final Provider vpnUiStateHolderProvider;
   public final Provider settingsProvider;
   public final Provider connectionProvider;
   public final Provider notificationProvider;
   public final Provider userProvider;
   public final Provider themeProvider;
   public final Provider taskProvider;
   public final Provider uiSettingsProvider;
   public final Provider networkConnectivityObserverProvider;
   public final Provider networkObserverProvider;
   public final Provider contactProvider;
   public final Provider logProvider;
   public final Provider vpnConnectivityObserverProvider;
   public final Provider updateProvider;
   public final Provider routeProvider;
   public final Provider dnsProvider;
   public final Provider locationStateProvider;
   public final Provider splitTunnelProvider;
   public final Provider trafficProvider;
   public final Provider profileProvider;
   public final Provider localeSource;
   public final Provider permissionProvider;
   public final Provider reviewProvider;
   public final AppEnvironment application;
   public final AppEnvironment contextHolder;

   public AppContainer(AnalyticsSource localStorage, AppEnvironment appEnvironment, SettingsHelper settingsHelper, MappingHelper mappingHelper, TrialMapper trialMapper) {
      this.localStorage = localStorage;
      this.appEnvironment = appEnvironment;
      this.mappingHelper = mappingHelper;
      this.settingsHelper = settingsHelper;
      this.trialMapper = trialMapper;
      // DoubleCheck memoizes under a lock, so even when threads race on the first get() the
      // binding is built once and one instance is shared.
      this.vpnPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
      // SingleCheck memoizes without locking: racing first calls can each build an object, and
      // later calls return whichever value was stored.
      this.gsonProvider = SingleCheck.provider(new SwitchingProvider(this, 5));
      this.encryptedStorageProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
      this.bindingProvider7 = DoubleCheck.provider(new SwitchingProvider(this, 7));
      this.activityDependenciesProvider = SingleCheck.provider(new SwitchingProvider(this, 4));
      this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
      this.connectionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
      // Both are created empty so that other wiring can hold them before they are bound; calling
      // get() on either before setDelegatedProvider has run throws IllegalStateException.
      this.httpClientFactoryProvider = new DelegateFactory();
      this.bindingProvider3 = new DelegateFactory();
      this.fragmentDependenciesProvider = SingleCheck.provider(new SwitchingProvider(this, 10));
      this.serviceDependenciesProvider = SingleCheck.provider(new SwitchingProvider(this, 11));
      this.dispatchersProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
      this.bindingProvider13 = DoubleCheck.provider(new SwitchingProvider(this, 13));
      // Both delegate factories may only be bound once.
      DelegateFactory delegateFactory = this.bindingProvider3;
      // Binds bindingProvider3 to a DoubleCheck wrapper, so reads through bindingProvider3 or its
      // alias names all yield one shared instance.
      Provider delegateTarget = DoubleCheck.provider(new SwitchingProvider(this, 3));
      delegateFactory.setDelegatedProvider(delegateTarget);
      DelegateFactory httpClientDelegate = this.httpClientFactoryProvider;
      // The HTTP client factory delegate uses SingleCheck, so the factory that repositories
      // receive is memoized but may be built twice if threads race on the first call.
      Provider httpClientTarget = SingleCheck.provider(new SwitchingProvider(this, 2));
      httpClientDelegate.setDelegatedProvider(httpClientTarget);
      this.bindingProvider1 = SingleCheck.provider(new SwitchingProvider(this, 1));
      this.bindingProvider14 = SingleCheck.provider(new SwitchingProvider(this, 14));
      this.bindingProvider15 = DoubleCheck.provider(new SwitchingProvider(this, 15));
      this.bindingProvider17 = DoubleCheck.provider(new SwitchingProvider(this, 17));
      this.bindingProvider18 = DoubleCheck.provider(new SwitchingProvider(this, 18));
      this.bindingProvider19 = DoubleCheck.provider(new SwitchingProvider(this, 19));
      this.bindingProvider22 = SingleCheck.provider(new SwitchingProvider(this, 22));
      this.bindingProvider21 = DoubleCheck.provider(new SwitchingProvider(this, 21));
      this.bindingProvider20 = DoubleCheck.provider(new SwitchingProvider(this, 20));
      this.bindingProvider16 = DoubleCheck.provider(new SwitchingProvider(this, 16));
      this.bindingProvider24 = DoubleCheck.provider(new SwitchingProvider(this, 24));
      this.connectivityObserverProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
      this.bindingProvider27 = SingleCheck.provider(new SwitchingProvider(this, 27));
      this.bindingProvider26 = DoubleCheck.provider(new SwitchingProvider(this, 26));
      this.bindingProvider25 = DoubleCheck.provider(new SwitchingProvider(this, 25));
      this.bindingProvider28 = DoubleCheck.provider(new SwitchingProvider(this, 28));
      this.bindingProvider30 = DoubleCheck.provider(new SwitchingProvider(this, 30));
      this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 29));
      this.bindingProvider32 = DoubleCheck.provider(new SwitchingProvider(this, 32));
      this.databaseHolderProvider = DoubleCheck.provider(new SwitchingProvider(this, 31));
      this.bindingProvider33 = DoubleCheck.provider(new SwitchingProvider(this, 33));
      this.localeProvider = DoubleCheck.provider(new SwitchingProvider(this, 34));
      this.bindingProvider35 = DoubleCheck.provider(new SwitchingProvider(this, 35));
      this.bindingProvider36 = DoubleCheck.provider(new SwitchingProvider(this, 36));
      // Aliases copy the reference, not the provider. For example, authInterceptorProvider.get()
      // and repositoryCache.get() both return the one object memoized by bindingProvider3.
      this.preferenceStore = this.vpnPreferencesProvider;
      this.vpnPreferencesManagerProvider = this.vpnPreferencesProvider;
      this.databaseRepository = this.httpClientFactoryProvider;
      this.repositoryCache = this.bindingProvider3;
      this.authInterceptorProvider = this.bindingProvider3;
      this.dataStoreProvider = this.bindingProvider7;
      this.dynamicBaseUrlInterceptorProvider = this.bindingProvider7;
      this.tokenPreferences = this.userPreferencesProvider;
      this.vpnPreferences = this.connectionPreferencesProvider;
      this.loggerProvider = this.dispatchersProvider;
      this.analyticsProvider = this.bindingProvider13;
      this.serverListProvider = this.bindingProvider15;
      this.vpnUiStateHolderProvider = this.bindingProvider15;
      this.settingsProvider = this.bindingProvider16;
      this.connectionProvider = this.bindingProvider17;
      this.notificationProvider = this.bindingProvider18;
      this.userProvider = this.bindingProvider19;
      this.themeProvider = this.bindingProvider20;
      this.taskProvider = this.bindingProvider22;
      this.uiSettingsProvider = this.connectivityObserverProvider;
      this.networkConnectivityObserverProvider = this.connectivityObserverProvider;
      this.networkObserverProvider = this.connectivityObserverProvider;
      this.contactProvider = this.bindingProvider24;
      this.logProvider = this.bindingProvider25;
      this.vpnConnectivityObserverProvider = this.bindingProvider25;
      this.updateProvider = this.bindingProvider26;
      this.routeProvider = this.bindingProvider27;
      this.dnsProvider = this.bindingProvider28;
      this.locationStateProvider = this.bindingProvider28;
      this.splitTunnelProvider = this.bindingProvider30;
      this.trafficProvider = this.bindingProvider32;
      this.profileProvider = this.bindingProvider33;
      this.localeSource = this.localeProvider;
      this.permissionProvider = this.bindingProvider35;
      this.reviewProvider = this.bindingProvider36;
      // Both names hold the same AppEnvironment that was passed in as appEnvironment.
      this.application = appEnvironment;
      this.contextHolder = appEnvironment;
   }

   /**
    * Builds a new AuthenticationManager on each call. Its VpnAutoConnectManager comes from
    * provideVpnService, which builds a MapRepository holding its own DynamicBaseUrlRepository. A
    * second DynamicBaseUrlRepository is made here for the manager itself, so the two are separate
    * objects over the same scoped preferences and client factory.
    */
   public final AuthenticationManager provideWebService() {
      return new AuthenticationManager((ActivityDependencies) this.activityDependenciesProvider.get(), (VpnPreferencesManager) this.vpnPreferencesProvider.get(), new VpnProfileFactory(this.getContext()), (UserPreferencesManager) this.userPreferencesProvider.get(), this.provideVpnService(), this.provideCryptoStore(), this.provideSessionRepository());
   }

   /**
    * Asked for by ServiceComponentManager when a service injects itself: every service gets a new
    * ServiceComponent over this container.
    */
   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder() {
         @Override
         public ServiceComponentBuilder service(android.app.Service service) {
            // The service instance is not stored; build() depends only on the container.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ServiceComponent build() {
            // Each build() makes a fresh ServiceComponent that shares this container's scoped
            // providers.
            return new ServiceComponent(AppContainer.this);
         }
      };
   }

   /**
    * Asked for by Hilt's ActivityRetainedComponentManager when an activity first needs its
    * component: each activity (kept across configuration changes) gets a ViewModelInjector.
    */
   @Override
   public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
         @Override
         public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            // The holder is not stored, so the retained component gets nothing from it.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // Each build() creates a separate ViewModelInjector over the same container.
            return new ViewModelInjector(AppContainer.this);
         }
      };
   }

   /** No module disables Hilt's fragment getContext() fix, so the set is empty. */
   @Override
   public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
      return java.util.Collections.emptySet();
   }

   /**
    * Makes a new ContactUsRepository on each call. dispatchersProvider is DoubleCheck-scoped, so
    * the LogsFileProvider and the repository share one DispatcherProvider.
    */
   public final ContactUsRepository provideVpnRepository() {
      return new ContactUsRepository((HttpClientFactory) this.httpClientFactoryProvider.get(), new LogsFileProvider(this.getContext(), (DispatcherProvider) this.dispatchersProvider.get()), this.provideCryptoStore(), (DispatcherProvider) this.dispatchersProvider.get());
   }

   /**
    * The Context is read on every call rather than cached. If appEnvironment.context is null,
    * checkNotNullFromProvides throws NullPointerException instead of handing null to a
    * constructor.
    */
   public final Context getContext() {
      Context context = this.appEnvironment.context;
      Preconditions.checkNotNullFromProvides(context);
      return context;
   }

   /**
    * Makes a new repository per call with a freshly constructed AnalyticsSource; the client
    * factory, VPN preferences and dispatchers are the scoped instances.
    */
   public final DarkWebMonitorRepository provideUserRepository() {
      return new DarkWebMonitorRepository((HttpClientFactory) this.httpClientFactoryProvider.get(), (VpnPreferencesManager) this.vpnPreferencesProvider.get(), new AnalyticsSource(11), (DispatcherProvider) this.dispatchersProvider.get());
   }

   /**
    * Every call builds its own FastestServerManager, so no two DynamicBaseUrlRepository instances
    * share one. provideWebService and provideServerRepository, and through it provideVpnService,
    * each trigger a call.
    */
   public final DynamicBaseUrlRepository provideSessionRepository() {
      return new DynamicBaseUrlRepository((VpnPreferencesManager) this.vpnPreferencesProvider.get(), (ServiceDependencies) this.serviceDependenciesProvider.get(), new FastestServerManager((DispatcherProvider) this.dispatchersProvider.get()), (DispatcherProvider) this.dispatchersProvider.get(), (HttpClientFactory) this.httpClientFactoryProvider.get());
   }

   /**
    * Wraps a new UserRepository from provideConnectionRepository;
    * SettingsComponent.createContactUsUseCase builds the same shape.
    */
   public final ContactUsUseCase provideContactUsUseCase() {
      return new ContactUsUseCase(this.provideConnectionRepository());
   }

   /**
    * Repeats getContext's null check inline, then wraps the Context in a new AppEnvironment on
    * each call; provideSettingsRepository is its caller here.
    */
   public final AppEnvironment provideNetworkHelper() {
      Context context = this.appEnvironment.context;
      Preconditions.checkNotNullFromProvides(context);
      return new AppEnvironment(context, 3);
   }

   /**
    * Makes a new repository per call. It also calls provideCryptoStore and provideNetworkHelper,
    * so each LoginRepository gets its own EncryptedPreferences wrapper and AppEnvironment.
    */
   public final LoginRepository provideSettingsRepository() {
      return new LoginRepository((HttpClientFactory) this.httpClientFactoryProvider.get(), (VpnPreferencesManager) this.vpnPreferencesProvider.get(), new AppAdapter(11), (UserPreferencesManager) this.userPreferencesProvider.get(), this.provideCryptoStore(), (DispatcherProvider) this.dispatchersProvider.get(), this.provideNetworkHelper());
   }

   /**
    * Makes a new repository per call and nests provideSessionRepository, so each MapRepository
    * carries a distinct DynamicBaseUrlRepository. FragmentDependencies comes from a SingleCheck
    * provider.
    */
   public final MapRepository provideServerRepository() {
      return new MapRepository((HttpClientFactory) this.httpClientFactoryProvider.get(), (FragmentDependencies) this.fragmentDependenciesProvider.get(), new AnalyticsSource(12), new AppAdapter(10), new AppEnvironment(this.getContext(), 11, false), (VpnPreferencesManager) this.vpnPreferencesProvider.get(), (UserPreferencesManager) this.userPreferencesProvider.get(), this.provideSessionRepository(), (DispatcherProvider) this.dispatchersProvider.get());
   }

   /**
    * Returns a new b_2 over the scoped VpnPreferencesManager;
    * SettingsComponent.createSettingsUseCase passes it to InstalledAppsRepository.
    */
   public final androidx.compose.foundation.gestures.snapping.b_2 provideSnappingBehavior() {
      return new androidx.compose.foundation.gestures.snapping.b_2((VpnPreferencesManager) this.vpnPreferencesProvider.get());
   }

   /**
    * The wrapper is new on every call, but the SharedPreferences under it comes from a DoubleCheck
    * provider, so every EncryptedPreferences made here is built over the same SharedPreferences
    * instance.
    */
   public final EncryptedPreferences provideCryptoStore() {
      return new EncryptedPreferences((android.content.SharedPreferences) this.encryptedStorageProvider.get());
   }

   /**
    * Makes a new repository per call, with a new AppEnvironment over the checked Context and the
    * scoped preferences and dispatchers.
    */
   public final SecurityScoreRepository provideAppSettingsRepository() {
      return new SecurityScoreRepository((VpnPreferencesManager) this.vpnPreferencesProvider.get(), new AppEnvironment(this.getContext(), 8, false), (DispatcherProvider) this.dispatchersProvider.get());
   }

   /**
    * Makes a new repository per call. The DatabaseHolder and NetworkConnectivityObserver come from
    * DoubleCheck providers, so all StatisticsRepository instances share them.
    */
   public final StatisticsRepository provideLocaleRepository() {
      return new StatisticsRepository(new AnalyticsSource(11), (HttpClientFactory) this.httpClientFactoryProvider.get(), (DatabaseHolder) this.databaseHolderProvider.get(), (NetworkConnectivityObserver) this.connectivityObserverProvider.get(), (DispatcherProvider) this.dispatchersProvider.get());
   }

   /**
    * Also builds a MessageEventSource on each call, over the scoped ApiClient, VPN preferences,
    * Gson and dispatchers; the Gson comes from a SingleCheck provider.
    */
   public final TvAuthRepository provideAccountRepository() {
      return new TvAuthRepository((HttpClientFactory) this.httpClientFactoryProvider.get(), (VpnPreferencesManager) this.vpnPreferencesProvider.get(), new MappingHelper(11), new TrialMapper(11), new MessageEventSource((ApiClient) this.apiClientProvider.get(), (VpnPreferencesManager) this.vpnPreferencesProvider.get(), (Gson) this.gsonProvider.get(), (DispatcherProvider) this.dispatchersProvider.get()), (DispatcherProvider) this.dispatchersProvider.get());
   }

   /**
    * The locals are taken in the constructor's argument order, so the provider reads and the fresh
    * UserInfoStore and EncryptedPreferences happen in the same sequence as the inline calls in the
    * other factory methods.
    */
   public final UserRepository provideConnectionRepository() {
      HttpClientFactory httpClientFactory = (HttpClientFactory) this.httpClientFactoryProvider.get();
      VpnPreferencesManager vpnPreferences = (VpnPreferencesManager) this.vpnPreferencesProvider.get();
      UserInfoStore statisticsMapper = new UserInfoStore(new TrialMapper(20));
      UserPreferencesManager userPreferences = (UserPreferencesManager) this.userPreferencesProvider.get();
      EncryptedPreferences encryptedPreferences = this.provideCryptoStore();
      DispatcherProvider dispatchers = (DispatcherProvider) this.dispatchersProvider.get();
      return new UserRepository(httpClientFactory, vpnPreferences, statisticsMapper, userPreferences, encryptedPreferences, dispatchers);
   }

   /**
    * Makes a new manager per call. getContext runs twice, once for the VpnProfileFactory and once
    * as a direct argument, and provideServerRepository adds a new MapRepository with its own
    * DynamicBaseUrlRepository.
    */
   public final VpnAutoConnectManager provideVpnService() {
      return new VpnAutoConnectManager((VpnPreferencesManager) this.vpnPreferencesProvider.get(), (UserPreferencesManager) this.userPreferencesProvider.get(), this.provideCryptoStore(), new VpnProfileFactory(this.getContext()), (ConnectionPreferencesManager) this.connectionPreferencesProvider.get(), this.provideServerRepository(), new AppAdapter(20), this.getContext(), (DispatcherProvider) this.dispatchersProvider.get());
   }
}
