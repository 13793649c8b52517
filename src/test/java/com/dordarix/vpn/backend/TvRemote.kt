package com.dordarix.vpn.backend

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.input.InputManager
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.dordarix.vpn.ui.features.map.MapViewModel
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.ui.VpnProfileControlActivity
import pridanix.tv.ui.TvActivity

/**
 * The TV remote for job tests: the launcher on a TV (the test's qualifiers name a television),
 * then OK (a semantics click) on the control that shows a text. Frames run on the main looper's
 * clock in bounded slices (the home's shimmer never idles).
 */
object TvRemote {
    private val app get() = RuntimeEnvironment.getApplication()

    /** On a network with internet, MainActivity from the launcher hands over to TvActivity, which is started as Android would. */
    fun launch(): TvActivity {
        reportActiveNetwork(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // Frames run only when the test advances the clock: the home's shimmer would otherwise keep
        // the activity's start from ever idling.
        ShadowChoreographer.setPaused(true)
        bindEngineStateService()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val tv = Robolectric.buildActivity(TvActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        frames()
        return tv
    }

    fun frames(count: Int = 10) = repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Runs frames until [check] holds. */
    fun await(what: String, timeoutMs: Long = 20_000, detail: () -> String = { "" }, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what ${detail()}")
            frames(2)
            Thread.sleep(20)
        }
    }

    /** The Compose root in the window's views, and a node with all beneath it. */
    private fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    fun nodes(activity: Activity): List<SemanticsNode> {
        // Robolectric draws no frame, and a lazy list composes its rows only when it is laid out:
        // lay the Compose view out as a frame would.
        find(activity.window.decorView)!!.measureAndLayoutForTest()
        return all(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.EditableText).let { listOfNotNull(it?.text) }

    fun shows(activity: Activity, text: String) = nodes(activity).any { node -> texts(node).any { it.contains(text) } }

    /** OK on the first clickable control whose text contains [text], once it is shown (a screen may still be coming in). */
    fun click(activity: Activity, text: String, last: Boolean = false) {
        fun find(): SemanticsNode? {
            val clickable = nodes(activity).filter { SemanticsActions.OnClick in it.config }.let { if (last) it.reversed() else it }
            return clickable.firstOrNull { text in texts(it) } ?: clickable.firstOrNull { texts(it).any { t -> t.contains(text) } }
        }
        var node: SemanticsNode? = null
        await("a control that shows \"$text\"", timeoutMs = 10_000, detail = { "; shown: ${nodes(activity).flatMap(::texts)}" }) { node = find(); node != null }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** OK on the drawer's item [index] (0 Search, 1 Home, 2 Recent, 3 All servers, 4 Settings): the closed drawer shows icons only. */
    fun drawer(activity: Activity, index: Int) {
        fun clickable(node: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap(::clickable)
        // The drawer is the full-height strip at the left edge; a screen's own controls may also start at x = 0.
        val root = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val strip = all(root).first { it.boundsInRoot.left == 0f && it.boundsInRoot.top == 0f && it.boundsInRoot.bottom == root.boundsInRoot.bottom &&
            it.boundsInRoot.width in 1f..root.boundsInRoot.width / 4 }
        val items = clickable(strip).filter { it.boundsInRoot.width > 0f }.sortedBy { it.boundsInRoot.top }
        items[index].config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** The remote: a D-pad input device (not a virtual one) that the system knows, and the TV's window focused. */
    private fun remote(activity: Activity): Int {
        shadowOf(app.getSystemService(InputManager::class.java)).addInputDevice(
            InputDeviceBuilder.newBuilder().setId(REMOTE).setName("remote").setSources(InputDevice.SOURCE_DPAD).build())
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowViewRootImpl>(activity.window.decorView.viewRootImpl).callWindowFocusChanged(true)
        return REMOTE
    }
    private const val REMOTE = 7

    private fun send(activity: Activity, action: Int, code: Int, repeat: Int = 0, flags: Int = 0) {
        // Laid out first, as a frame would before the key (Robolectric draws none): focus moves by the laid-out bounds.
        nodes(activity)
        val now = SystemClock.uptimeMillis()
        // Robolectric's KeyEvent.getDevice() answers from the event's shadow, not from the InputManager.
        activity.dispatchKeyEvent(KeyEvent(now, now, action, code, repeat, 0, remote(activity), 0, flags, InputDevice.SOURCE_DPAD)
            .also { shadowOf(it).setDevice(InputDevice.getDevice(REMOTE)) })
    }

    /** A key of the remote pressed (KeyEvent.KEYCODE_DPAD_DOWN, _CENTER...): down, then up. */
    fun press(activity: Activity, code: Int) {
        send(activity, KeyEvent.ACTION_DOWN, code)
        send(activity, KeyEvent.ACTION_UP, code)
        frames()
    }

    /** OK held: Android repeats the key-down, the repeat flagged as a long press; Compose's long-press timer runs on real time, the frames on the looper's clock. */
    fun holdOk(activity: Activity) {
        send(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(20) { frames(1); Thread.sleep(50) }
        send(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1, KeyEvent.FLAG_LONG_PRESS)
        send(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        frames()
    }

    /** The texts of the control that has the input focus. */
    fun focused(activity: Activity): List<String> =
        nodes(activity).lastOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { node ->
            all(node).flatMap(::texts)
        }.orEmpty()

    fun mapViewModel(tv: TvActivity) = ViewModelProvider(tv)[MapViewModel::class.java]

    /** Android runs the engine's profile activity that the app started, and the VPN service it starts. */
    fun engineStartsTheProfile(tv: Activity) {
        var control: Intent? = null
        await("the engine's profile activity to be started") {
            control = generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(tv).nextStartedActivity }
                .firstOrNull { it.component?.className == VpnProfileControlActivity::class.java.name }
            control != null
        }
        val activity = Robolectric.buildActivity(VpnProfileControlActivity::class.java, control).setup().get()
        // The user allows the app's VPN in the system dialog.
        shadowOf(activity).nextStartedActivityForResult?.let { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null) }
        val service = generateSequence { shadowOf(app).nextStartedService ?: shadowOf(activity).nextStartedService }
            .first { it.component?.className == CharonVpnService::class.java.name }
        Robolectric.buildService(CharonVpnService::class.java, service).create().startCommand(0, 1)
        frames()
    }
}
