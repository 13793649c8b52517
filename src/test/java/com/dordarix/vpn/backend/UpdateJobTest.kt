/*
 * Runs the in-app update flow on the phone UI against the release that AppBackend's server
 * publishes: the offer after launch, the DownloadService download, the checksum check and the
 * hand-off to the package installer. downloadAndInstall holds the shared path and can swap the
 * published APK between the check and the download, which is how the tampered case is built.
 * Activities launched in a test collect in started, and tearDown destroys them and forgets the
 * work manager so nothing carries into the next test.
 */
package com.dordarix.vpn.backend

import android.app.Activity
import android.content.Intent
import app.ids.StringIds2
import app.update.InstallReady
import app.update.UpdateError
import com.dordarix.externalupdate.data.update.service.DownloadService
import com.dordarix.vpn.R
import com.dordarix.vpn.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A new release is offered in a snackbar; download, SHA-256 check, installer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole settings list on screen
class UpdateJobTest {
    /**
     * Passed to launchPhone; started.last() is the activity a test works with, and tearDown
     * pauses, stops and destroys each one in turn.
     */
    private val started = mutableListOf<ActivityController<*>>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * 64 KiB of fixed bytes, each the low 8 bits of index times 31; index 9 gives 279, stored as
     * 23.
     */
    private val apk = ByteArray(64 * 1024) { (it * 31).toByte() }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        forgetWorkManager()
    }

    /**
     * Launcher (the start's check finds the installed version), a release appears, Settings'
     * update row checks again: snackbar "download", the download service run as Android would run
     * it, snackbar "install".
     */
    private fun downloadAndInstall(app: AppBackend, publishedAfterCheck: ByteArray?): Activity {
        // Makes Robolectric's PackageManager report that this app may request package installs.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        trustStandInForUrlConnections()
        // Version 112 is published before launch and 113 only once Settings is shown, so the newer
        // release is offered by the update row's check rather than the launch check.
        app.server.publishApk(112, "1.1.2", apk)
        val main = launchPhone(started)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.settings_graph
        idleFrames(1000)
        app.server.publishApk(113, "1.1.3", apk)
        clickText(main, context.getString(StringIds2.update))
        waitForText(main, context.getString(StringIds2.app_update_action_download))
        // When given, the bytes behind 113 are replaced after the offer has been shown but before
        // the download, so the downloaded file no longer matches the checksum the check read.
        publishedAfterCheck?.let { app.server.publishApk(113, "1.1.3", it) }
        clickText(main, context.getString(StringIds2.app_update_action_download))
        // Robolectric records started services without running them, so the download's start
        // intent is taken from the queue, and the service is built from it and run once by hand.
        val download = generateSequence { shadowOf(context).nextStartedService }.first { it.component?.className == DownloadService::class.java.name }
        Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        clickText(main, context.getString(StringIds2.install))
        return main
    }

    @Test
    fun theStartsCheckOffersAPublishedRelease() {
        AppBackend().use { app ->
            app.server.publishApk(113, "1.1.3", apk)
            val main = launchPhone(started)
            waitForText(main, context.getString(StringIds2.app_update_action_download))
        }
    }

    @Test
    fun theVerifiedApkGoesToTheInstaller() {
        AppBackend().use { app ->
            val main = downloadAndInstall(app, null)
            var installer: Intent? = null
            // nextStartedActivity is null until an activity has been started; the poll keeps the
            // first intent it gets.
            waitFor("the installer") { shadowOf(main).nextStartedActivity?.also { installer = it } != null }
            assertEquals(Intent.ACTION_VIEW, installer!!.action)
            assertEquals("application/vnd.android.package-archive", installer!!.type)
            assertEquals("content", installer!!.data!!.scheme)
            // recreate swaps in a new activity instance under the same controller, so get() now
            // returns the new one.
            started.last().recreate() // back from the installer into a new activity: the verified APK is still offered
            assertTrue((started.last().get() as MainActivity).inAppUpdateManager.state.value is InstallReady)
        }
    }

    /** Settings' update row while the download runs cancels it. */
    @Test
    fun theUpdateRowCancelsARunningDownload() {
        AppBackend().use { app ->
            shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
            app.server.publishApk(113, "1.1.3", apk)
            val main = launchPhone(started)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.settings_graph
            clickText(main, context.getString(StringIds2.app_update_action_download))
            context.sendBroadcast(Intent("com.dordarix.vpn.action.DOWNLOAD_PROGRESS").setPackage(context.packageName).putExtra("download_percent", 40)) // as the running service reports
            idleFrames(300)
            clickText(main, context.getString(StringIds2.update))
            // Drains the started-service queue, skipping the download start, to find a cancel
            // request sent by the second click.
            assertTrue(generateSequence { shadowOf(context).nextStartedService }.any { it.action == "com.dordarix.vpn.action.CANCEL_DOWNLOAD" })
        }
    }

    @Test
    fun aTamperedApkIsRefusedWithAnError() {
        AppBackend().use { app ->
            val main = downloadAndInstall(app, apk.copyOf().also { it[100] = (it[100] + 1).toByte() })
            waitForText(main, context.getString(com.dordarix.R.string.app_update_checksum_mismatch))
            assertTrue((main as MainActivity).inAppUpdateManager.state.value is UpdateError)
            // No installer activity may have been started after the mismatch.
            assertNull(shadowOf(main).nextStartedActivity)
        }
    }
}
