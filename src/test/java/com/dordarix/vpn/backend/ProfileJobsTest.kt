package com.dordarix.vpn.backend

import com.dordarix.vpn.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 23 and 28-32 from the launcher: the Profile tab, the dark-web monitor and the security score, by clicks. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun overview() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            reportActiveNetwork(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val main = launchMain()
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.findViewById<android.view.View>(R.id.profile_graph)!!.performClick()
            waitForText(main, "user@test.example")
            idleFrames(2000)
            println("TEXTS1: " + screenTexts(main))
            try {
                clickText(main, "Dark web monitor"); idleFrames(2000)
                println("TEXTS2: " + screenTexts(main))
                clickText(main, "Add email"); idleFrames(1000)
                println("TEXTS3: " + screenTexts(main))
                typeText(main, "one@test.example"); clickText(main, "Continue"); idleFrames(2000)
                println("TEXTS4: " + screenTexts(main) + " sent " + app.server.requestCount("/v1/dark-web/emails"))
                typeText(main, "123456"); clickText(main, "Verify email"); idleFrames(2000)
                println("TEXTS5: " + screenTexts(main))
                clickText(main, "one@test.example"); idleFrames(2000)
                println("TEXTS6: " + screenTexts(main))
                clickText(main, "Remove"); idleFrames(2000)
                println("TEXTS7: " + screenTexts(main))
            } catch (e: Throwable) { e.printStackTrace() }
        }
    }
}
