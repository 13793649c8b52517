package com.dordarix.vpn.backend

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import pridanix.tv.ui.TvActivity

/**
 * The start: VPNApp, then the launcher activity as Android starts it, with the backend stand-in
 * running; on a TV configuration MainActivity hands over to TvActivity. Each screen is drawn to
 * target/screens/NAME.png (native graphics; the build runs it in a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // AppCompat keeps live activities in a static list and would recreate them in later tests.
        started.forEach { it.pause().stop().destroy() }
        forgetWorkManager()
    }

    @Test
    fun phone() {
        AppBackend().use {
            ShadowChoreographer.setPaused(true) // frames as draw() runs them: the map's markers pulse for ever
            val main = launch()
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!
            for ((tab, name) in listOf(R.id.map_graph to "map", R.id.statistics_graph to "statistics",
                R.id.profile_graph to "profile", R.id.settings_graph to "settings")) {
                tabs.selectedItemId = tab
                draw(main, "phone-$name")
            }
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tv() {
        AppBackend().use {
            // What makes a device a TV for the app (device.LeanbackDevice).
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
            ShadowChoreographer.setPaused(true) // frames as draw() runs them: the home's shimmer never idles
            val main = launch()
            val next = shadowOf(main).nextStartedActivity
            assertEquals(TvActivity::class.java.name, next.component?.className)
            val tv = Robolectric.buildActivity(TvActivity::class.java, next).also { started += it }.setup().get()
            draw(tv, "tv-home")
            // The drawer's items, top to bottom, as the remote's OK on each would choose them.
            val drawer = composeRoot(tv).unmergedRootSemanticsNode.let(::clickable)
                .filter { it.boundsInRoot.left == 0f && it.boundsInRoot.width > 0f }.sortedBy { it.boundsInRoot.top }
            assertEquals(5, drawer.size)
            for ((item, name) in drawer.zip(listOf("search", "home", "recent", "all-servers", "settings"))) {
                if (name == "home") continue
                item.config[SemanticsActions.OnClick].action!!.invoke()
                draw(tv, "tv-$name")
            }
        }
    }

    private fun launch(): Activity = launchPhone(started)

    private fun composeRoot(activity: Activity): SemanticsOwner {
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner
    }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap(::clickable)

    private fun draw(activity: Activity, name: String) {
        // Frames are drawn on the main looper's clock: let it run for a second.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
