/*
 * Signs a TV in through an AuthTvViewModel built by hand from the AppBackend container, so the
 * test can reach the repository's event stream directly. The view model first opens a stream for
 * one code. The test then asks for a new code and waits for that first stream to be cancelled.
 * Only then does it approve the first code, while the new code's stream is approved as soon as it
 * connects, and sign-in is judged by the view model state and the crypto store.
 */
package com.dordarix.vpn.backend

import android.net.NetworkCapabilities
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pridanix.tv.ui.screens.auth.AuthTvViewModel
import repositories.RepositoryHolder

/** TV device sign-in: a code from /v1/device/auth, the approval over SSE, the token exchange. */
@RunWith(RobolectricTestRunner::class)
class TvSignInJobTest {

    @Test
    fun anApprovedDeviceCodeSignsTheTvIn() {
        AppBackend().use { app ->
            app.server.createAccount("tv@test.example", java.time.Instant.now().plusSeconds(86_400))
            // A network with the internet capability is reported before the view model, which
            // takes a connectivity observer, is created.
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            val c = app.container
            val repository = c.provideAccountRepository()
            // The same repository fills all three holders, so the stream the view model opens is
            // the one read below through repository.sseClient.
            val viewModel = AuthTvViewModel(RepositoryHolder(repository), RepositoryHolder(repository),
                RepositoryHolder(repository), AuthUseCase(c.provideSettingsRepository()),
                c.uiSettingsProvider.get() as NetworkConnectivityObserver)
            // A new code (Try again) closes the earlier code's stream.
            waitFor("the first code's stream") { repository.sseClient.eventSource?.call != null }
            // Both the stream and the code are captured now, because onTryAgain replaces them.
            val firstStream = repository.sseClient.eventSource!!
            val firstCode = viewModel.uiStateFlow.value.userCode
            app.server.autoApproveDevicesAs("tv@test.example")
            viewModel.onTryAgain()
            waitFor("the first code's stream closed") { firstStream.isCanceled }
            app.server.approveDevice(firstCode, "tv@test.example")
            // Waits up to 20 000 ms; if it fails, the message lists the requests the server saw.
            waitFor("the sign-in", 20_000, { "; backend saw ${app.server.requestLog()}" }) { viewModel.uiStateFlow.value.isAuthorized }
            assertTrue(c.provideCryptoStore().accessTokenData().accessToken.isNotEmpty())
            // The e-mail is read straight from the crypto store's shared preferences under the key
            // UserEmail.
            assertEquals("tv@test.example", c.provideCryptoStore().sharedPreferences.getString("UserEmail", null))
        }
    }
}
