package com.dordarix.vpn.ui

import G8.B_2
import G8.C_2
import G8.w_2
import X5.W_2
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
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
import dispatchers.DispatcherProvider
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.G
import kotlinx.coroutines.x_2
import migrations.MIGRATIONS
import modules.UpdateSupport
import network.ClientWrapper
import okhttp3.logging.HttpLoggingInterceptor
import preferences.UpdatePreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import text.Strings
import util.Checks

/**
 * Provider that creates the binding selected by [id] from the dependencies
 * held by [component].
 */
class SwitchingProvider<T : Any>(val component: AppContainer, val id: Int) :
    V7.c_2<T> {
    /**
     * The cast is unchecked, so asking for an id whose binding does not match T fails with
     * ClassCastException where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Each id builds a new object on every call, except 12, which returns the
        // DefaultDispatcherProvider object itself. An id with no branch throws AssertionError.
        when (id) {
            0 -> {
                return VpnPreferencesManager(component.context) as T
            }

            1 -> {
                return SendFirebaseTokenWorkerFactory(this) as T
            }

            2 -> {
                return HttpClientFactory(this) as T
            }

            3 -> {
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
                return GsonBuilder().create() as T
            }

            6 -> {
                val context = component.application.context
                Checks.checkNotNull(context)
                context.applicationContext
                val keyScheme = MasterKey.KeyScheme.AES256_GCM
                if (keyScheme.ordinal != 0) {
                    throw IllegalArgumentException("Unsupported scheme: $keyScheme")
                }
                // Purposes 3 is PURPOSE_ENCRYPT (1) | PURPOSE_DECRYPT (2). The alias names the
                // keystore entry that every later run must find again.
                val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build()
                if (spec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                if (spec.keySize != 256) {
                    throw IllegalArgumentException(
                        "invalid key size, want 256 bits got " + spec.keySize + " bits"
                    )
                }
                if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    throw IllegalArgumentException(
                        "invalid block mode, want GCM got " + Arrays.toString(spec.blockModes)
                    )
                }
                if (spec.purposes != 3) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
                    )
                }
                if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
                    )
                }
                // Requiring user authentication is allowed only with a validity window of at least
                // one second. A value of 0 or below, meaning per-operation authentication, is
                // rejected.
                if (spec.isUserAuthenticationRequired &&
                    spec.userAuthenticationValidityDurationSeconds < 1
                ) {
                    throw IllegalArgumentException(
                        "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
                    )
                }
                // Creates the master key in the Android keystore if it does not exist yet.
                synchronized(Q1.a_2.a) {
                    // The lock makes the contains-then-generate step atomic, so two callers cannot
                    // both see the alias missing and both create a key.
                    val keystoreAlias = spec.keystoreAlias
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // An AndroidKeyStore instance must be loaded, with a null parameter, before
                    // containsAlias can be queried.
                    keyStore.load(null)
                    // An existing key is reused. Generating a new one under the same alias would
                    // replace it and leave data already wrapped by the old key unreadable.
                    if (!keyStore.containsAlias(keystoreAlias)) {
                        try {
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            keyGenerator.init(spec)
                            keyGenerator.generateKey()
                        } catch (e: ProviderException) {
                            // ProviderException is unchecked. Wrapping it keeps key-generation
                            // failures inside the GeneralSecurityException type that callers
                            // handle.
                            throw GeneralSecurityException(e.message, e)
                        }
                    }
                }
                val keystoreAlias = spec.keystoreAlias
                // AES256-SIV is deterministic, so the same preference name always encrypts to the
                // same stored name and lookups by name keep working. Values use randomized
                // AES256-GCM, so equal values are stored differently.
                val prefKeyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
                val prefValueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                // Reading the field runs the class initializer.
                R5.a_2.a
                M5.q_2.h(R5.c_2.b)
                if (!Q5.b_2.a()) {
                    val keyManagers = arrayOf(N5.f_2(9, M5.d_2::class.java))
                    M5.q_2.f(N5.h_2(W_2::class.java, keyManagers, 8), true)
                }
                N5.a_2.a()
                val applicationContext = context.applicationContext

                val keyManagerBuilder = t6.c_2()
                keyManagerBuilder.f = prefKeyScheme.keyTemplate
                if (applicationContext == null) {
                    throw IllegalArgumentException("need an Android context")
                }
                keyManagerBuilder.b = applicationContext
                keyManagerBuilder.a = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
                keyManagerBuilder.c = "SecurePreferencesManager"
                val keyUri = Strings.concat("android-keystore://", keystoreAlias)
                if (!keyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                keyManagerBuilder.d = keyUri
                val keyManager = keyManagerBuilder.b()
                val keyKeysetHandle = synchronized(keyManager) { keyManager.a.c() }

                // The value keyset is built the same way as the key keyset, from its own template
                // and under its own name, against the same master key.
                val valueManagerBuilder = t6.c_2()
                valueManagerBuilder.f = prefValueScheme.keyTemplate
                valueManagerBuilder.b = applicationContext
                valueManagerBuilder.a = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
                valueManagerBuilder.c = "SecurePreferencesManager"
                val valueUri = Strings.concat("android-keystore://", keystoreAlias)
                if (!valueUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                valueManagerBuilder.d = valueUri
                val valueManager = valueManagerBuilder.b()
                val valueKeysetHandle = synchronized(valueManager) { valueManager.a.c() }

                val deterministicAead = keyKeysetHandle.w(M5.d_2::class.java) as M5.d_2
                val aead = valueKeysetHandle.w(M5.a_2::class.java) as M5.a_2
                // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file. Renaming the
                // file would leave entries saved earlier behind in the old one.
                val sharedPreferences =
                    applicationContext.getSharedPreferences("SecurePreferencesManager", 0)
                return androidx.security.crypto.b_2(sharedPreferences, aead, deterministicAead) as T
            }

            7 -> {
                // Dependencies come from other providers of the component. If one of them is bound
                // to a different type, the cast throws ClassCastException here.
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
                // The update preferences, cleaner, installation handler and repository are each
                // taken from the component rather than built here. Every provider that reads
                // UpdatePreferences does so through connectionProvider.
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
                val ctx = component.application.context
                // This fails fast when the application context is missing, before any object is
                // built from it.
                Checks.checkNotNull(ctx)
                val prefs = component.connectionProvider.get() as UpdatePreferences
                return UpdateFileCleaner(ctx, prefs) as T
            }

            19 -> {
                val verifier = ChecksumVerifier()
                val prefs = component.connectionProvider.get() as UpdatePreferences
                return UpdateInstallationHandler(verifier, prefs) as T
            }

            20 -> {
                val remote = component.localeProvider.get() as ExternalUpdateWebService
                val prefs = component.connectionProvider.get() as UpdatePreferences
                return AppUpdateRepository(remote, prefs) as T
            }

            21 -> {
                val factory = component.taskProvider.get() as ReceiverDependencies
                val gson = factory.switchingProvider.component.gsonProvider.get() as Gson
                return retrofit2.Retrofit.Builder()
                    .baseUrl("https://downloads.vpn-vendor.example/")
                    .client(C_2(B_2().apply {
                        c(60L)
                        d(60L)
                        b(60L)
                        a(X8.b_2().apply {
                            // Level.BODY logs the headers and the full body of every request and
                            // response made through this client.
                            b(HttpLoggingInterceptor.Level.BODY)
                        })
                    }))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ExternalUpdateWebService::class.java) as T
            }

            22 -> {
                return ReceiverDependencies(this) as T
            }

            23 -> {
                return NetworkConnectivityObserver(
                    component.context,
                    component.contactProvider.get() as CoroutineScope
                ) as T
            }

            24 -> {
                return x_2.c(Q4.a_2.x(x_2.e(), G.a)) as T
            }

            25 -> {
                return VpnConnectivityObserver(
                    component.context,
                    component.updateProvider.get() as VpnPingService
                ) as T
            }

            26 -> {
                component.routeProvider.get() as NoOpModule
                // This client is built separately from the one for id 21, with its own base URL
                // and its own setup.
                return retrofit2.Retrofit.Builder()
                    .baseUrl("https://api-gateway.vpn-vendor.example/")
                    .client(
                        C_2(B_2().apply {
                            b(60L)
                            val loggingInterceptor = X8.b_2().apply {
                                b(HttpLoggingInterceptor.Level.BODY)
                            }
                            (com.google.firebase.perf.util.k_2.s(loggingInterceptor) as List<w_2>)
                                .forEach { this.a(it) }
                        })
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(VpnPingService::class.java) as T
            }

            27 -> {
                return NoOpModule() as T
            }

            28 -> {
                // The scope, preference managers and use case are assembled here. LocationState
                // receives the scope rather than creating one.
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
                return ClientWrapper(component.splitTunnelProvider.get() as C_2) as T
            }

            30 -> {
                return C_2(B_2().apply {
                    c(15L)
                    d(0L)
                }) as T
            }

            31 -> {
                val db = component.trafficProvider.get() as VpnRoomDatabase
                val dao = db.statisticsDao()
                // The DAO comes from the database bound by the component. A null result fails here
                // rather than at the first query.
                Checks.checkNotNull(dao)
                return dao as T
            }

            32 -> {
                val context = component.application.context
                Checks.checkNotNull(context)
                val builder = androidx.room.d_2.a(context, VpnRoomDatabase::class.java, "vpn_database")
                // All entries of MIGRATIONS are registered before build. An on-disk version with
                // no path to the current schema depends on the builder flags set below.
                builder.a(*MIGRATIONS.toTypedArray())
                builder.p_3 = false
                builder.q = true
                return builder.b() as T
            }

            33 -> {
                return WebSocketManager(
                    component.analyticsProvider.get() as AccessTokenManager,
                    component.preferenceStore.get() as VpnPreferencesManager,
                    component.provideContactUsUseCase(),
                    component.loggerProvider.get() as DispatcherProvider,
                    component.provideSessionRepository()
                ) as T
            }

            34 -> {
                val context = component.application.context
                Checks.checkNotNull(context)
                // Only the first preferred locale counts. Its language code is compared
                // case-insensitively. For example, "es" or "es-MX" gives Locale("es"), while "fr"
                // or "pt" falls back to Locale.ENGLISH.
                val lang = context.resources.configuration.locales[0].language
                return when {
                    lang.lowercase(java.util.Locale.ROOT) == "es" -> java.util.Locale("es")
                    else -> java.util.Locale.ENGLISH
                } as T
            }

            35 -> {
                val context = component.application.context
                Checks.checkNotNull(context)
                // The log file provider and the billing manager below take the application context
                // and the shared DispatcherProvider from loggerProvider.
                return LogFileProvider(
                    context,
                    component.loggerProvider.get() as DispatcherProvider
                ) as T
            }

            36 -> {
                val context = component.application.context
                Checks.checkNotNull(context)
                return BillingManager(
                    context,
                    component.provideConnectionRepository(),
                    component.loggerProvider.get() as DispatcherProvider
                ) as T
            }

            else -> throw AssertionError(id)
        }
    }
}
