package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.dordarix.vpn.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the launcher: Profile -> Contact us -> report a problem, suggest a feature, delete the account, by clicks. */
@RunWith(RobolectricTestRunner::class)
class ContactUsJobsTest {

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun reportAProblemSuggestAFeatureAndAskForTheAccountsDeletion() = runBlocking {
        AppBackend().use { app ->
            app.signIn()
            val main = launchOnTab(R.id.profile_graph, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            waitForText(main, "user@test.example")

            // Report a problem (34): an issue type, a message, the logs switch on, sent; back after the thanks goes to Profile.
            clickText(main, "Contact us")
            clickText(main, "Report an issue")
            clickText(main, "Cant connect to vpn")
            waitForText(main, "Describe your issue")
            typeText(main, "no handshake")
            val logsSwitch = { composeNodes(main).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch } }
            logsSwitch().config[SemanticsActions.OnClick].action!!.invoke()
            idleFrames(200)
            assertEquals(ToggleableState.On, logsSwitch().config[SemanticsProperties.ToggleableState])
            clickText(main, "Send message")
            waitForText(main, "Thank you for your feedback")
            val report = app.server.issueReports().single()
            assertEquals(listOf("no handshake", "cant_connect", "user@test.example"), listOf(report.message(), report.type(), report.email()))
            // The logs part is the device's logcat dump: this host has no logcat, so the app sends the part empty.
            clickText(main, "Back")
            waitForText(main, "user@test.example")

            // Suggest a feature (35).
            clickText(main, "Contact us")
            clickText(main, "Suggest a feature")
            typeText(main, "dark map")
            clickText(main, "Submit suggestion")
            waitForText(main, "Thank you for your feedback")
            assertEquals("dark map", app.server.featureSuggestions().single().message())
            clickText(main, "Back")
            waitForText(main, "user@test.example")

            // Delete the account (36): the button, then the dialog's confirmation; the request is followed by the log-out (37).
            clickText(main, "Contact us")
            clickText(main, "Delete my account")
            waitForText(main, "user@test.example")
            // A refused request (server error) neither shows the deletion nor logs out; the second try goes through.
            app.server.failNext("/v1/account/delete-request", 1, 500)
            clickText(main, "Delete my account")
            clickText(main, "Delete")
            waitFor("the refused request") { app.server.requestCount("/v1/account/delete-request") == 1 }
            idleFrames(1000)
            assertEquals(false to 0, screenTexts(main).contains("Your dordarix account has been deleted") to app.server.requestCount("/v1/logout"))
            clickText(main, "Delete my account")
            clickText(main, "Delete")
            waitForText(main, "Your dordarix account has been deleted")
            assertEquals(true to 1, app.server.account("user@test.example").deletionRequested to app.server.requestCount("/v1/logout"))
        }
    }
}
