/*
 * Maps an integer index to one of 25 view model types and builds a new instance of that type on
 * each get call. The instance stores an AppContainer, a SettingsComponent and the index, and get
 * switches on the index to choose which constructor to call. Each constructor argument comes from
 * one of three places: a component provider read with get and cast to the parameter type, a
 * provide or create method on a component or its container, or a new wrapper object built around
 * such a value. An index outside 0 to 24 ends in an AssertionError.
 */
package com.dordarix.vpn.ui;

import androidx.compose.foundation.gestures.snapping.b_2;

import android.content.Context;

import app.barcode.AppAdapter;
import app.barcode.MappingHelper;
import dagger.internal.Preconditions;
import dispatch.DispatcherProvider;
import app.dispatch2.DispatchHandler;
import app.factory.AppEnvironment;
import app.holder.FeatureMapper;
import dagger.internal.Provider;
import app.ui.mapper.StatisticsMapper;
import monitor.MonitorRepositoryHolder;
import repositories.RepositoryHolder;
import settings.SettingsHelper;
import snap.SnapBehavior;
import app.network.tls.ProtocolSslSupport;
import update.InAppUpdateManager;
import util.SettingsHolder;
import app.ui.util2.TaggedHolder;
import server.ServerUseCase;

import pridanix.tv.ui.base.BaseTvViewModel;
import pridanix.tv.ui.screens.auth.AuthTvViewModel;
import pridanix.tv.ui.screens.settings.SettingsTvViewModel;

import com.dordarix.vpn.data.logger.LogFileProvider;
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager;
import com.dordarix.vpn.data.preferences.UserPreferencesManager;
import com.dordarix.vpn.data.preferences.VpnPreferencesManager;
import com.dordarix.vpn.data.repository.SettingsRepository;
import com.dordarix.vpn.data.vpn.VpnProfileFactory;
import com.dordarix.vpn.data.websockets.WebSocketManager;
import com.dordarix.vpn.domain.interactor.GetUserLoginInformationInteractor;
import com.dordarix.vpn.domain.usecase.AccountRepositories;
import com.dordarix.vpn.domain.usecase.ConnectionChangesUseCase;
import com.dordarix.vpn.domain.usecase.NetworkStatusUseCase;
import com.dordarix.vpn.domain.usecase.SplitTunnelingInfoUseCase;
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase;
import com.dordarix.vpn.domain.usecase.auth.UpdateTokenUseCase;
import com.dordarix.vpn.domain.usecase.contactus.ContactUsUseCase;
import com.dordarix.vpn.domain.usecase.contactus.DeleteAccountUseCase;
import com.dordarix.vpn.domain.usecase.contactus.SubmitContactUseCase;
import com.dordarix.vpn.domain.usecase.security_score.SecurityScoreUseCase;
import com.dordarix.vpn.ui.common.IpAddressStateManager;
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnConnectivityObserver;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;
import com.dordarix.vpn.ui.features.customtab.BaseCustomTabViewModel;
import com.dordarix.vpn.ui.features.map.MapViewModel;
import com.dordarix.vpn.ui.features.map.mapper.MapInformationDomainToMapInformationMapper;
import com.dordarix.vpn.ui.features.profile.ProfileViewModel;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorViewModel;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail.AddEmailViewModel;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory.AlertsAndHistoryViewModel;
import com.dordarix.vpn.ui.features.profile.darkwebmonitor.verifyemail.VerifyEmailViewModel;
import com.dordarix.vpn.ui.features.profile.delete_account.DeleteAccountViewModel;
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreViewModel;
import com.dordarix.vpn.ui.features.profile.securityscore.featuredescription.SecurityFeatureDescriptionViewModel;
import com.dordarix.vpn.ui.features.profile.sendissue.SendIssueViewModel;
import com.dordarix.vpn.ui.features.profile.subscriptions.SubscriptionViewModel;
import com.dordarix.vpn.ui.features.profile.suggestfeature.SuggestFeatureViewModel;
import com.dordarix.vpn.ui.features.settings.SettingsViewModel;
import com.dordarix.vpn.ui.features.settings.appearance.AppearanceViewModel;
import com.dordarix.vpn.ui.features.settings.autoconnect.AutoConnectViewModel;
import com.dordarix.vpn.ui.features.settings.autoconnect.servers.ServersViewModel;
import com.dordarix.vpn.ui.features.settings.logs.LogsViewModel;
import com.dordarix.vpn.ui.features.settings.splittunneling.SplitTunnelingViewModel;
import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel;
import com.dordarix.vpn.ui.features.statistics.StatisticsViewModel;
import com.dordarix.vpn.ui.main.MainViewModel;
import com.dordarix.vpn.ui.util.billing.BillingManager;

import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

/** Builds the view model selected by {@code index} from the app and view model scoped dependencies. */
public final class FeatureProvider implements Provider {
    /**
     * The app-wide source of dependencies: its providers, such as loggerProvider, tokenPreferences
     * and preferenceStore, are read with get and cast, and its provide methods are called
     * directly.
     */
    public final AppContainer appComponent;
    /**
     * The second source of dependencies: most repositories are reached through scope.container,
     * use cases and helpers come from its create methods, and scope.owner is passed as-is to five
     * of the view models.
     */
    public final SettingsComponent scope;
    /**
     * Chooses the case in get. Valid values are 0 to 24, and the field is final, so every get call
     * on one provider builds the same view model type.
     */
    public final int index;

    /**
     * Stores the three values without checking them, so an out-of-range index is only found when
     * get runs.
     */
    public FeatureProvider(AppContainer appComponent, SettingsComponent scope, int index) {
        this.appComponent = appComponent;
        this.scope = scope;
        this.index = index;
    }

    /**
     * Builds a fresh view model on every call and keeps no reference to it, so two get calls on
     * one provider return two distinct objects. The fields are first copied into same-named
     * locals, and the cases read only those locals. Case numbers follow the view model class names
     * in alphabetical order, from AddEmailViewModel at 0 to VerifyEmailViewModel at 24. Adding a
     * type in the middle keeps that order only if the numbers after it shift.
     */
    @Override
    public final Object get() {
        SettingsComponent scope = this.scope;
        AppContainer appComponent = this.appComponent;
        int index = this.index;
        switch (index) {
            case 0:
                // Both arguments are wrappers built here over scope.container values; the
                // AppEnvironment is given the container context and two fixed arguments.
                return new AddEmailViewModel(new MonitorRepositoryHolder(scope.container.provideUserRepository()), new AppEnvironment(scope.container.getContext(), 9, false));
            case 1:
                // Two separate MonitorRepositoryHolder objects are built, each from its own
                // provideUserRepository call. The result of each provider get is cast to the
                // parameter type, and a provider returning another type would throw
                // ClassCastException at this point.
                return new AlertsAndHistoryViewModel(scope.owner, new MonitorRepositoryHolder(scope.container.provideUserRepository()), new MonitorRepositoryHolder(scope.container.provideUserRepository()), (DispatcherProvider) appComponent.loggerProvider.get());
            case 2:
                return new AppearanceViewModel(new SnapBehavior(scope.container.provideSnappingBehavior()), new SnapBehavior(scope.container.provideSnappingBehavior()));
            case 3:
                // Three RepositoryHolder wrappers are built the same way, each with its own
                // provideAccountRepository call, and they fill three constructor parameters in
                // order.
                return new AuthTvViewModel(new RepositoryHolder(scope.container.provideAccountRepository()), new RepositoryHolder(scope.container.provideAccountRepository()), new RepositoryHolder(scope.container.provideAccountRepository()), new AuthUseCase(scope.container.provideSettingsRepository()), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get());
            case 4:
                // Only two arguments: the snapping behavior from the app component and the token
                // preferences provider.
                return new AutoConnectViewModel(appComponent.provideSnappingBehavior(), (UserPreferencesManager) appComponent.tokenPreferences.get());
            case 5:
                // Two separate AuthUseCase objects are built over provideSettingsRepository,
                // alongside scope.owner and two app-level providers.
                return new BaseCustomTabViewModel(scope.owner, new AuthUseCase(scope.container.provideSettingsRepository()), new AuthUseCase(scope.container.provideSettingsRepository()), (VpnPreferencesManager) appComponent.preferenceStore.get(), (DispatcherProvider) appComponent.loggerProvider.get());
            case 6:
                // Draws from both sources: tokenPreferences is read from appComponent for the
                // second argument and from scope.container inside the ConnectionChangesUseCase.
                return new BaseTvViewModel(appComponent.provideLocaleRepository(), (UserPreferencesManager) appComponent.tokenPreferences.get(), (WebSocketManager) appComponent.profileProvider.get(), scope.createContactUsUseCase(), new ConnectionChangesUseCase((UserPreferencesManager) scope.container.tokenPreferences.get(), new AppEnvironment(scope.container.getContext(), 13, false)));
            case 7:
                return new DarkWebMonitorViewModel(new MonitorRepositoryHolder(scope.container.provideUserRepository()), (VpnPreferencesManager) appComponent.preferenceStore.get());
            case 8:
                // The DeleteAccountUseCase gets the container's VPN repository and a b_2 built
                // from the container's web service. The user use case comes from the scope.
                return new DeleteAccountViewModel(new DeleteAccountUseCase(scope.container.provideVpnRepository(), new b_2(26, scope.container.provideWebService())), scope.createUserUseCase());
            case 9:
                // The settings use case comes from the scope's create method; the other two
                // arguments come from the app component.
                return new ExcludedAppsViewModel(appComponent.provideSnappingBehavior(), scope.createSettingsUseCase(), (DispatcherProvider) appComponent.loggerProvider.get());
            case 10:
                // Depends on one thing only, the permissionProvider value cast to LogFileProvider.
                return new LogsViewModel((LogFileProvider) appComponent.permissionProvider.get());
            case 11: {
                // The context is read straight from the holder field instead of through
                // getContext, so it is checked before use.
                Context context = scope.container.contextHolder.context;
                // checkNotNullFromProvides throws a NullPointerException when the context is null,
                // so no MainViewModel is built in that case.
                Preconditions.checkNotNullFromProvides(context);
                // Fifteen arguments in constructor order. The AppEnvironment here uses a
                // two-argument form, unlike the other cases, which pass the context, a number and
                // false.
                return new MainViewModel(scope.createContactUsUseCase(), new ContactUsUseCase(scope.container.provideConnectionRepository()), (WebSocketManager) appComponent.profileProvider.get(), appComponent.provideContactUsUseCase(), new UpdateTokenUseCase(scope.container.provideWebService(), scope.container.provideCryptoStore()), (UserPreferencesManager) appComponent.tokenPreferences.get(), appComponent.provideCryptoStore(), (ConnectionPreferencesManager) appComponent.vpnPreferences.get(), new AppEnvironment(context, 6), appComponent.provideSessionRepository(), new ServerUseCase(scope.container.provideServerRepository(), (VpnPreferencesManager) scope.container.preferenceStore.get()), new AppAdapter(20), (VpnPreferencesManager) appComponent.preferenceStore.get(), new VpnProfileFactory(appComponent.getContext()), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get());
            }
            case 12:
                // The largest constructor, with 24 arguments. contactProvider.get() and
                // serverListProvider.get() are each called twice, once for the
                // IpAddressStateManager and once directly. Whether the two calls return one shared
                // object depends on those providers. AccountRepositories also gets
                // provideConnectionRepository twice.
                return new MapViewModel(new AccountRepositories(scope.container.provideServerRepository(), scope.container.provideConnectionRepository(), scope.container.provideConnectionRepository()), new MapInformationDomainToMapInformationMapper(scope.container.getContext()), appComponent.provideSnappingBehavior(), new MappingHelper(20), scope.createContactUsUseCase(), new VpnProfileFactory(appComponent.getContext()), (VpnPreferencesManager) appComponent.preferenceStore.get(), (UserPreferencesManager) appComponent.tokenPreferences.get(), appComponent.provideCryptoStore(), (ConnectionPreferencesManager) appComponent.vpnPreferences.get(), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get(), (VpnConnectivityObserver) appComponent.logProvider.get(), appComponent.provideContactUsUseCase(), new AuthUseCase(scope.container.provideSettingsRepository()), appComponent.provideSessionRepository(), new b_2(24, scope.container.provideSessionRepository()), appComponent.provideWebService(), appComponent.provideLocaleRepository(), (VpnUiStateHolder) appComponent.serverListProvider.get(), scope.createThemeHelper(), new IpAddressStateManager(appComponent.provideLocaleRepository(), (VpnUiStateHolder) appComponent.serverListProvider.get(), (CoroutineScope) appComponent.contactProvider.get()), (CoroutineScope) appComponent.contactProvider.get());
            case 13:
                // StatisticsMapper is built here from a FeatureMapper and a Locale, while case 21
                // uses the form that takes only a Locale.
                return new ProfileViewModel(new GetUserLoginInformationInteractor(scope.createContactUsUseCase(), new ContactUsUseCase(scope.container.provideConnectionRepository())), new b_2(26, scope.container.provideWebService()), scope.createUserUseCase(), new StatisticsMapper(new FeatureMapper(1), (Locale) scope.container.localeSource.get()), (VpnPreferencesManager) appComponent.preferenceStore.get(), (UserPreferencesManager) appComponent.tokenPreferences.get(), scope.createThemeHelper(), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get(), new AuthUseCase(scope.container.provideSettingsRepository()), appComponent.provideContactUsUseCase(), (Locale) appComponent.localeSource.get());
            case 14:
                // The AppEnvironment here takes its context from appComponent.getContext, while
                // cases 0 and 6 use scope.container.getContext.
                return new SecurityFeatureDescriptionViewModel((VpnPreferencesManager) appComponent.preferenceStore.get(), appComponent.provideSnappingBehavior(), new TaggedHolder(scope.container.provideServerRepository(), (VpnPreferencesManager) scope.container.preferenceStore.get()), new AppAdapter(20), new VpnProfileFactory(appComponent.getContext()), appComponent.provideCryptoStore(), new AppEnvironment(appComponent.getContext(), 8, false), scope.owner, new SecurityScoreUseCase(scope.container.provideAppSettingsRepository()), (DispatcherProvider) appComponent.loggerProvider.get());
            case 15:
                // The first two arguments are separate SecurityScoreUseCase objects, each from its
                // own provideAppSettingsRepository call.
                return new SecurityScoreViewModel(new SecurityScoreUseCase(scope.container.provideAppSettingsRepository()), new SecurityScoreUseCase(scope.container.provideAppSettingsRepository()), new ProtocolSslSupport(3));
            case 16:
                // Mixes a container repository and an app-level one: the container's VPN
                // repository feeds SubmitContactUseCase, and
                // appComponent.provideConnectionRepository is passed directly.
                return new SendIssueViewModel(new SubmitContactUseCase(scope.container.provideVpnRepository()), new ContactUsUseCase(scope.container.provideConnectionRepository()), appComponent.provideConnectionRepository(), scope.owner);
            case 17:
                // The only argument built from the container is a b_2 over the server repository.
                return new ServersViewModel(new b_2(25, scope.container.provideServerRepository()), (UserPreferencesManager) appComponent.tokenPreferences.get());
            case 18:
                // The first four arguments are built the same way as in case 20: a
                // SplitTunnelingInfoUseCase, the app snapping behavior, FeatureMapper(6) and
                // createSettingsUseCase.
                return new SettingsTvViewModel(new SplitTunnelingInfoUseCase(scope.container.provideSnappingBehavior(), (DispatcherProvider) scope.container.loggerProvider.get()), appComponent.provideSnappingBehavior(), new FeatureMapper(6), scope.createSettingsUseCase(), scope.createContactUsUseCase(), new b_2(26, scope.container.provideWebService()), (UserPreferencesManager) appComponent.tokenPreferences.get(), appComponent.provideCryptoStore(), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get());
            case 19:
                // The first argument is a DispatchHandler around a new SettingsRepository
                // assembled from five scope.container values. Because it is built inside get, each
                // call creates its own repository object.
                return new SettingsViewModel(new DispatchHandler(27, new SettingsRepository((VpnPreferencesManager) scope.container.preferenceStore.get(), new AppEnvironment(scope.container.getContext(), 9, false), (DispatcherProvider) scope.container.loggerProvider.get(), (UserPreferencesManager) scope.container.tokenPreferences.get(), scope.container.provideNetworkHelper())), new SnapBehavior(scope.container.provideSnappingBehavior()), new SettingsHolder(new SettingsHelper(6)), (VpnPreferencesManager) appComponent.preferenceStore.get(), (UserPreferencesManager) appComponent.tokenPreferences.get(), appComponent.provideSnappingBehavior(), new AuthUseCase(scope.container.provideSettingsRepository()), appComponent.provideContactUsUseCase(), new ContactUsUseCase(scope.container.provideConnectionRepository()), (DispatcherProvider) appComponent.loggerProvider.get(), (InAppUpdateManager) appComponent.settingsProvider.get(), scope.createThemeHelper(), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get());
            case 20:
                // Shares the first four arguments with case 18 and adds the app-level dispatcher
                // provider.
                return new SplitTunnelingViewModel(new SplitTunnelingInfoUseCase(scope.container.provideSnappingBehavior(), (DispatcherProvider) scope.container.loggerProvider.get()), appComponent.provideSnappingBehavior(), new FeatureMapper(6), scope.createSettingsUseCase(), (DispatcherProvider) appComponent.loggerProvider.get());
            case 21:
                // As in case 12, contactProvider.get() is called once for the
                // IpAddressStateManager and once for the last argument.
                return new StatisticsViewModel(scope.createContactUsUseCase(), new NetworkStatusUseCase(scope.container.provideLocaleRepository(), (NetworkConnectivityObserver) scope.container.uiSettingsProvider.get()), appComponent.provideContactUsUseCase(), new StatisticsMapper((Locale) scope.container.localeSource.get()), (VpnPreferencesManager) appComponent.preferenceStore.get(), (UserPreferencesManager) appComponent.tokenPreferences.get(), scope.createThemeHelper(), (NetworkConnectivityObserver) appComponent.uiSettingsProvider.get(), new IpAddressStateManager(appComponent.provideLocaleRepository(), (VpnUiStateHolder) appComponent.serverListProvider.get(), (CoroutineScope) appComponent.contactProvider.get()), (CoroutineScope) appComponent.contactProvider.get());
            case 22:
                // The BillingManager is read from reviewProvider and cast, together with two use
                // cases and two app-level values.
                return new SubscriptionViewModel(new AuthUseCase(scope.container.provideSettingsRepository()), (BillingManager) appComponent.reviewProvider.get(), appComponent.provideNetworkHelper(), new ContactUsUseCase(scope.container.provideConnectionRepository()), appComponent.provideCryptoStore());
            case 23:
                // The smallest dependency set besides case 10: a single SubmitContactUseCase over
                // the container's VPN repository.
                return new SuggestFeatureViewModel(new SubmitContactUseCase(scope.container.provideVpnRepository()));
            case 24:
                // Needs only scope.owner and the app's dispatcher provider.
                return new VerifyEmailViewModel(scope.owner, (DispatcherProvider) appComponent.loggerProvider.get());
            default:
                // Reached for any index outside 0 to 24; the boxed index becomes the error's
                // detail message.
                throw new AssertionError(index);
        }
    }
}
