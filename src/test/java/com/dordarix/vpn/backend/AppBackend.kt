package com.dordarix.vpn.backend

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.ui.AppContainer
import com.dordarix.vpn.ui.VPNApp
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.strongswan.android.logic.VpnStateService
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendServer
import standin.keystore.AndroidKeyStoreProvider

/**
 * The app as VPNApp builds it (its own container) against the backend stand-in, which the JVM's
 * proxy setting puts behind the host names the app's code names.
 */
class AppBackend : AutoCloseable {
    val server = BackendServer()
    val container: AppContainer
    val preferences: VpnPreferencesManager

    init {
        AndroidKeyStoreProvider.install()
        server.routeAppHostsHere(File("target/backend-stand-in-trust-${ProcessHandle.current().pid()}.p12")) // one per fork
        server.start()
        container = (RuntimeEnvironment.getApplication() as VPNApp).generatedComponent() as AppContainer
        preferences = container.vpnPreferencesProvider.get() as VpnPreferencesManager
    }

    /** Signs in as the app does after the browser's redirect: the exchange token is traded for tokens. */
    suspend fun signIn(email: String = "user@test.example", subscribed: Boolean = true) {
        server.createAccount(email, if (subscribed) Instant.now().plus(30, ChronoUnit.DAYS) else null)
        container.provideSettingsRepository().saveAccessAndRefreshTokens(server.issueExchangeToken(email))
    }

    override fun close() = server.close()
}

/** Runs the main looper until [check] holds; fails after [timeoutMs], naming [what] and [detail]. */
fun waitFor(what: String, timeoutMs: Long = 15_000, detail: () -> String = { "" }, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!check()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what ${detail()}")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** The device reports these capabilities for its active network. */
fun reportActiveNetwork(vararg capabilities: Int): NetworkCapabilities {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val reported = ShadowNetworkCapabilities.newInstance()
    capabilities.forEach { shadowOf(reported).addCapability(it) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, reported)
    return reported
}

/** Drops the WorkManager of the last test's app (a JVM-wide static), so the next app builds its own from its configuration. */
fun forgetWorkManager() {
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

/** The system hands clients that bind the engine's state service its binder (Robolectric needs to be told). */
fun bindEngineStateService() {
    val context = RuntimeEnvironment.getApplication()
    val stateIntent = Intent(context, VpnStateService::class.java)
    val engine = Robolectric.buildService(VpnStateService::class.java, stateIntent).create().get()
    shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(stateIntent, stateIntent.component, engine.onBind(stateIntent))
}
