/*
 * Builds the object picked by a numeric id each time get() is called, covering preference stores,
 * encrypted preferences, HTTP interceptors and clients, Retrofit services, the Room database and
 * its DAO, the external-update objects, a coroutine scope, a locale and several managers. Each
 * case takes its inputs from the providers and provide methods of the shared AppContainer, calls
 * get() on those providers and casts each result to the type it needs. Several factory and
 * dependency classes receive this SwitchingProvider itself and reach the container through it.
 * get() keeps no state of its own.
 */
package com.dordarix.vpn.ui

import okhttp3.Interceptor as w_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.factory.AppEnvironment
import app.state3.LocationState
import com.dordarix.externalupdate.data.repository.AppUpdateRepository
import com.dordarix.externalupdate.data.update.UpdateFileCleaner
import com.dordarix.externalupdate.data.update.UpdateInstallationHandler
import com.dordarix.externalupdate.data.update.checksum.ChecksumVerifier
import com.dordarix.externalupdate.data.webservice.ExternalUpdateWebService
import com.dordarix.externalupdate.domain.usecase.GetUpdateInfoUseCase
import com.dordarix.externalupdate.ui.update.ExternalUpdateManager
import com.dordarix.vpn.data.local.VpnRoomDatabase
import com.dordarix.vpn.data.logger.LogFileProvider
import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.AccessTokenManager
import com.dordarix.vpn.data.webservice.VpnPingService
import com.dordarix.vpn.data.webservice.interceptor.AuthInterceptor
import com.dordarix.vpn.data.webservice.interceptor.BaseUrlInterceptor
import com.dordarix.vpn.data.websockets.WebSocketManager
import com.dordarix.vpn.domain.usecase.ObserveMapMarkersUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import com.dordarix.vpn.ui.common.VpnConnectivityObserver
import com.dordarix.vpn.ui.common.VpnUiStateHolder
import com.dordarix.vpn.ui.util.billing.BillingManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dispatchers.DefaultDispatcherProvider
import dispatch.DispatcherProvider
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import migrations.MIGRATIONS
import modules.UpdateSupport
import okhttp3.logging.HttpLoggingInterceptor
import preferences.UpdatePreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Preconditions as Checks

/**
 * Provider that creates the binding selected by [id] from the dependencies
 * held by [component].
 */
class SwitchingProvider<T : Any>(@JvmField val component: AppContainer, val id: Int) :
    dagger.internal.Provider<T> {
    /**
     * The cast to T is unchecked because of erasure, so pairing an id with the wrong T is not
     * caught here; it fails with ClassCastException only where the caller uses the value as its
     * expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Any id outside 0 to 36 falls to the else branch and throws AssertionError carrying the
        // id. Most branches construct a new object on every call; case 12 returns the existing
        // DefaultDispatcherProvider object instead.
        when (id) {
            0 -> {
                return VpnPreferencesManager(component.context) as T
            }

            1 -> {
                // The factory receives this provider rather than resolved objects, so it can reach
                // the container's providers later through it.
                return SendFirebaseTokenWorkerFactory(this) as T
            }

            2 -> {
                return HttpClientFactory(this) as T
            }

            3 -> {
                // The AccessTokenManager comes from analyticsProvider, and the cast is what fixes
                // that type. The two AppEnvironment arguments differ only in their number
                // argument.
                return AuthInterceptor(
                    component.provideWebService(),
                    component.analyticsProvider.get() as AccessTokenManager,
                    component.provideCryptoStore(),
                    AppEnvironment(component.context, 10, false),
                    AppEnvironment(component.context, 7, false),
                    component.provideNetworkHelper()
                ) as T
            }

            4 -> {
                return ActivityDependencies(this) as T
            }

            5 -> {
                // The Gson uses default settings. Case 21 reads a Gson back through gsonProvider
                // for its converter.
                return GsonBuilder().create() as T
            }

            6 -> {
                // If the application context is null, the !! throws NullPointerException before
                // checkNotNull runs.
                val context = component.application.context!!
                Checks.checkNotNull(context)
                context.applicationContext
                // The alias string names the keystore entry. The encrypted preferences below are
                // bound to the key found under this name, so entries saved earlier can only be
                // read if the alias stays the same.
                val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build()
                // Rejects any spec other than 256-bit AES-GCM without padding and without
                // per-operation authentication, then creates the master key in the Android keystore
                // if it does not exist yet (an existing key is reused, so data wrapped by it stays
                // readable).
                val keystoreAlias = MasterKeys.getOrCreate(spec)
                // AES256_SIV is deterministic, so the same preference name always encrypts to the
                // same stored key and lookups work. Values use randomized AES256_GCM.
                val prefKeyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
                val prefValueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                // The key and value keysets are kept under their own names in the private file
                // "SecurePreferencesManager", both wrapped by the master key. Renaming the file
                // would leave entries saved earlier behind in the old one.
                return EncryptedSharedPreferences.create(
                    "SecurePreferencesManager", keystoreAlias, context.applicationContext,
                    prefKeyScheme, prefValueScheme
                ) as T
            }

            7 -> {
                // The VpnPreferencesManager is taken from preferenceStore, so the interceptor
                // reads the same preference type that case 0 builds.
                val prefs = component.preferenceStore.get() as VpnPreferencesManager
                return BaseUrlInterceptor(prefs) as T
            }

            8 -> {
                return UserPreferencesManager(component.context) as T
            }

            9 -> {
                return ConnectionPreferencesManager(component.context) as T
            }

            10 -> {
                return FragmentDependencies(this) as T
            }

            11 -> {
                return ServiceDependencies(this) as T
            }

            12 -> {
                return DefaultDispatcherProvider as T
            }

            13 -> {
                // The web service and crypto store come from the container's provide methods,
                // which are called again on each get().
                val api = component.provideWebService()
                val crypto = component.provideCryptoStore()
                return AccessTokenManager(api, crypto) as T
            }

            14 -> {
                return VpnReconnectWorkerFactory() as T
            }

            15 -> {
                return VpnUiStateHolder() as T
            }

            16 -> {
                // The casts here require connectionProvider, notificationProvider, userProvider
                // and themeProvider to yield the types built in cases 17, 18, 19 and 20. A
                // provider that returns another type throws ClassCastException.
                val prefs = component.connectionProvider.get() as UpdatePreferences
                val cleaner = component.notificationProvider.get() as UpdateFileCleaner
                val handler = component.userProvider.get() as UpdateInstallationHandler
                val support = UpdateSupport(9)
                val repo = component.themeProvider.get() as AppUpdateRepository
                return ExternalUpdateManager(
                    prefs,
                    cleaner,
                    handler,
                    support,
                    GetUpdateInfoUseCase(repo)
                ) as T
            }

            17 -> {
                return UpdatePreferences(component.context) as T
            }

            18 -> {
                // A null application context throws NullPointerException here, as in case 6.
                val ctx = component.application.context!!
                Checks.checkNotNull(ctx)
                val prefs = component.connectionProvider.get() as UpdatePreferences
                return UpdateFileCleaner(ctx, prefs) as T
            }

            19 -> {
                // Each handler gets its own new ChecksumVerifier, but it shares the
                // UpdatePreferences obtained from connectionProvider.
                val verifier = ChecksumVerifier()
                val prefs = component.connectionProvider.get() as UpdatePreferences
                return UpdateInstallationHandler(verifier, prefs) as T
            }

            20 -> {
                // bindingProvider21 must yield the ExternalUpdateWebService that case 21 builds.
                val remote = component.bindingProvider21.get() as ExternalUpdateWebService
                val prefs = component.connectionProvider.get() as UpdatePreferences
                return AppUpdateRepository(remote, prefs) as T
            }

            21 -> {
                // The Gson is reached through the ReceiverDependencies' module.component chain
                // rather than directly through component.
                val factory = component.taskProvider.get() as ReceiverDependencies
                val gson = factory.module.component.gsonProvider.get() as Gson
                return retrofit2.Retrofit.Builder()
                    .baseUrl("https://downloads.vpn-vendor.example/")
                    .client(OkHttpClient.Builder().apply {
                        // The connect, read and write timeouts are each 60 seconds. The logging
                        // interceptor at BODY level records headers and bodies for every call made
                        // through this client.
                        connectTimeout(60L, TimeUnit.SECONDS)
                        readTimeout(60L, TimeUnit.SECONDS)
                        writeTimeout(60L, TimeUnit.SECONDS)
                        addInterceptor(HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        })
                    }.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ExternalUpdateWebService::class.java) as T
            }

            22 -> {
                // Like the other dependency holders, it receives this provider.
                return ReceiverDependencies(this) as T
            }

            23 -> {
                // The observer runs in the CoroutineScope from contactProvider, the type that case
                // 24 builds.
                return NetworkConnectivityObserver(
                    component.context,
                    component.contactProvider.get() as CoroutineScope
                ) as T
            }

            24 -> {
                // SupervisorJob keeps the scope alive when one child coroutine fails, so sibling
                // coroutines are not cancelled. The work runs on the Default dispatcher.
                return CoroutineScope(SupervisorJob() + Dispatchers.Default) as T
            }

            25 -> {
                // The ping service comes from updateProvider, which must yield the VpnPingService
                // built in case 26.
                return VpnConnectivityObserver(
                    component.context,
                    component.updateProvider.get() as VpnPingService
                ) as T
            }

            26 -> {
                component.routeProvider.get() as NoOpModule
                return retrofit2.Retrofit.Builder()
                    .baseUrl("https://api-gateway.vpn-vendor.example/")
                    .client(
                        OkHttpClient.Builder().apply {
                            // Only the write timeout is set. Connect and read timeouts keep the
                            // OkHttp default of 10 seconds.
                            writeTimeout(60L, TimeUnit.SECONDS)
                            val loggingInterceptor = HttpLoggingInterceptor().apply {
                                level = HttpLoggingInterceptor.Level.BODY
                            }
                            (listOf(loggingInterceptor) as List<w_2>)
                                .forEach { this.addInterceptor(it) }
                        }.build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(VpnPingService::class.java) as T
            }

            27 -> {
                return NoOpModule() as T
            }

            28 -> {
                // LocationState combines the shared scope, a marker use case built from VPN and
                // user preferences plus an AppEnvironment with number 14, and the
                // ConnectionPreferencesManager from vpnPreferences.
                val scope = component.contactProvider.get() as CoroutineScope
                val pref = component.preferenceStore.get() as VpnPreferencesManager
                val user = component.tokenPreferences.get() as UserPreferencesManager
                val useCase = ObserveMapMarkersUseCase(
                    pref,
                    user,
                    AppEnvironment(component.context, 14, false)
                )
                val vendor = component.vpnPreferences.get() as ConnectionPreferencesManager
                return LocationState(scope, useCase, vendor) as T
            }

            29 -> {
                // The client is built by HttpClientFactory for
                // VpnWebServiceFactory.DEFAULT_BASE_URL rather than configured here.
                return (component.httpClientFactoryProvider.get() as HttpClientFactory).createClient(VpnWebServiceFactory.DEFAULT_BASE_URL) as T
            }

            30 -> {
                return OkHttpClient.Builder().apply {
                    // Connecting is limited to 15 seconds. A read timeout of 0 disables the read
                    // limit, so a connection waiting for data never times out on reads.
                    connectTimeout(15L, TimeUnit.SECONDS)
                    readTimeout(0L, TimeUnit.SECONDS)
                }.build() as T
            }

            31 -> {
                // The DAO comes from the database built in case 32, through trafficProvider.
                // checkNotNull throws if statisticsDao() returns null.
                val db = component.trafficProvider.get() as VpnRoomDatabase
                val dao = db.statisticsDao()
                Checks.checkNotNull(dao)
                return dao as T
            }

            32 -> {
                val context = component.application.context!!
                Checks.checkNotNull(context)
                // The database is stored in the file "vpn_database". The MIGRATIONS list is spread
                // into the vararg so that Room can follow an existing path between versions before
                // it falls back.
                val builder = androidx.room.Room.databaseBuilder(context, VpnRoomDatabase::class.java, "vpn_database")
                builder.addMigrations(*MIGRATIONS.toTypedArray())
                // No migration required: a missing path drops and recreates all tables.
                builder.fallbackToDestructiveMigration(true)
                return builder.build() as T
            }

            33 -> {
                // WebSocketManager shares the AccessTokenManager and VpnPreferencesManager
                // providers with the interceptors above. Its dispatchers come from loggerProvider.
                return WebSocketManager(
                    component.analyticsProvider.get() as AccessTokenManager,
                    component.preferenceStore.get() as VpnPreferencesManager,
                    component.provideContactUsUseCase(),
                    component.loggerProvider.get() as DispatcherProvider,
                    component.provideSessionRepository()
                ) as T
            }

            34 -> {
                val context = component.application.context!!
                Checks.checkNotNull(context)
                // Only the first configured locale counts. For example, "es" yields Locale("es"),
                // while "fr" or "de" yields Locale.ENGLISH. Lowercasing under Locale.ROOT keeps
                // the comparison independent of the device's own casing rules.
                val lang = context.resources.configuration.locales[0].language
                return when {
                    lang.lowercase(java.util.Locale.ROOT) == "es" -> java.util.Locale("es")
                    else -> java.util.Locale.ENGLISH
                } as T
            }

            35 -> {
                val context = component.application.context!!
                Checks.checkNotNull(context)
                // LogFileProvider is given the application context and the DispatcherProvider from
                // loggerProvider.
                return LogFileProvider(
                    context,
                    component.loggerProvider.get() as DispatcherProvider
                ) as T
            }

            36 -> {
                val context = component.application.context!!
                Checks.checkNotNull(context)
                // A new PreferenceRepository wrapping the crypto store is created for each
                // BillingManager built.
                return BillingManager(
                    context,
                    com.dordarix.vpn.ui.util.billing.PreferenceRepository(component.provideCryptoStore()),
                    component.loggerProvider.get() as DispatcherProvider
                ) as T
            }

            else -> throw AssertionError(id)
        }
    }
}
