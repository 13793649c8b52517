package com.dordarix.vpn.backend

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.websockets.WebSocketManager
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

    /**
     * Stops the server, and the app's socket from reconnecting after it: a later try would reach the
     * next test's server in this JVM, be refused, and log out through statics the next app shares
     * (VPNApp.instance's profiles).
     */
    override fun close() {
        (container.bindingProvider33.get() as WebSocketManager).apply { reconnectAttempts = 5; reconnectJob?.cancel() }
        server.close()
    }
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

/** The launcher activity as Android starts it (the engine's state service bound first). */
fun launchMain(): android.app.Activity = launchPhone(mutableListOf())

/** Lets frames and effects run for [ms] of the main looper's clock, in small slices (spinners never idle). */
fun idleFrames(ms: Long = 500) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); layOutFrame(); Thread.sleep(10) }

/** The merged semantics nodes of every Compose root in the activity's windows. */
fun composeNodes(activity: android.app.Activity): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    return composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
}

/** Every Compose root in the app's windows ([fallback]'s when no window is registered). */
fun composeRoots(fallback: android.view.View? = null): List<androidx.compose.ui.node.RootForTest> {
    fun roots(view: android.view.View): List<androidx.compose.ui.node.RootForTest> = listOfNotNull(view as? androidx.compose.ui.node.RootForTest) +
        ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    val views = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null).let { wm ->
        @Suppress("UNCHECKED_CAST") (wm.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<android.view.View>).toList() }
    return views.ifEmpty { listOfNotNull(fallback) }.flatMap(::roots)
}

/** Every text the screen shows now. */
fun screenTexts(activity: android.app.Activity): List<String> = composeNodes(activity).flatMap { n ->
    (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null } ?: emptyList()).map { it.text } +
        (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null } ?: emptyList()) +
        listOfNotNull(n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.EditableText) { null }?.text) }

/** Waits until [text] is on the screen, idling the main looper in slices. */
fun waitForText(activity: android.app.Activity, text: String, timeoutMs: Long = 15_000) =
    waitFor("\"$text\" on screen", timeoutMs, { screenTexts(activity).toString() }) { idleFrames(100); screenTexts(activity).any { it.contains(text) } }

/** Clicks the clickable node that shows [text] (the nearest one, as a finger on the text would). */
fun clickText(activity: android.app.Activity, text: String) {
    waitForText(activity, text)
    clickNow(activity, text)
    idleFrames(300)
}

/** Clicks the enabled node that shows [text] as it is on screen now, without idling. */
fun clickNow(activity: android.app.Activity, text: String) {
    val node = composeNodes(activity).filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
        .filter { androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config }
        .filter { n -> ((n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null } ?: emptyList()).map { it.text } +
            (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null } ?: emptyList())).any { it.contains(text) } }
        .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height } ?: fail("no clickable \"$text\"; seen: ${screenTexts(activity)}") as Nothing
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Runs [count] main-looper tasks one by one. An open Compose popup (a dropdown menu) polls its
 * position every frame, and Robolectric's frames then never let idleFor return.
 */
fun runTasks(count: Int = 400) = repeat(count) { shadowOf(Looper.getMainLooper()).runOneTask() }

/** Types [value] into the [index]th text field on screen. */
fun typeText(activity: android.app.Activity, value: String, index: Int = 0) {
    val field = composeNodes(activity).filter { androidx.compose.ui.semantics.SemanticsActions.SetText in it.config }[index]
    field.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    idleFrames(200)
}

/** The launcher activity as Android starts it (the engine's state service bound); [started] keeps it for tearing down. */
fun launchPhone(started: MutableList<org.robolectric.android.controller.ActivityController<*>>): android.app.Activity {
    renewComposeMainDispatcher()
    bindEngineStateService()
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
    started += controller
    return controller.setup().get()
}

/** The text a node shows. */
fun androidx.compose.ui.semantics.SemanticsNode.text(): String =
    config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString { it.text } ?: ""

/**
 * Compose keeps its main-thread dispatcher, and the snapshot observer started on it, in statics made
 * for the JVM's first app: a later app in the JVM (whose main looper Robolectric renewed) would never
 * recompose. This gives the next app new ones, built by Compose's own initializer.
 */
fun renewComposeMainDispatcher() {
    val main = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher").getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!main.isInitialized()) return
    val initializer = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as () -> Any
    main.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(main, initializer())
    // The old snapshot observer would keep sending to the old dispatcher: drop it, start a new one.
    Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getMethod("access\$setGlobalWriteObservers\$p", List::class.java).invoke(null, emptyList<Any>())
    for (flag in listOf("started", "sent"))
        (Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager").getDeclaredField(flag).apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
}

/**
 * HttpsURLConnection (the APK download) keeps the default SSL context the JVM made before the
 * stand-in's trust store was set (at the app's start): give it one that reads the trust store now.
 */
fun trustStandInForUrlConnections() {
    val trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as java.security.KeyStore?) }
    javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
}

/**
 * Lays out every Compose root in the windows as a device's next frame does. A node whose parent has
 * a fixed size (the phone host's full-size boxes) only invalidates its view when it needs measuring,
 * and the view measures it when it draws; Robolectric draws no frame.
 */
fun layOutFrame() = composeRoots().forEach { it.measureAndLayoutForTest() }

/** The launcher on a network with [capabilities], its bottom tab [tab] (a navigation graph id) clicked. */
fun launchOnTab(tab: Int, vararg capabilities: Int): android.app.Activity {
    reportActiveNetwork(*capabilities)
    val main = launchMain()
    main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.dordarix.vpn.R.id.bottom_navigation_view)!!.findViewById<android.view.View>(tab)!!.performClick()
    return main
}

/** Installs a launchable app labelled [label] (package `com.example.<label in lower case>`) beside this one. */
fun installLaunchableApp(label: String) {
    val pkg = "com.example.${label.lowercase()}"
    val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(android.content.pm.PackageInfo().apply {
        packageName = pkg
        applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
    })
    val launcher = android.content.ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(launcher)
    pm.addIntentFilterForActivity(launcher, android.content.IntentFilter(android.content.Intent.ACTION_MAIN).apply { addCategory(android.content.Intent.CATEGORY_LAUNCHER) })
}
