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
            app.server.autoApproveDevicesAs("tv@test.example")
            reportActiveNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            val c = app.container
            val viewModel = AuthTvViewModel(RepositoryHolder(c.provideAccountRepository()), RepositoryHolder(c.provideAccountRepository()),
                RepositoryHolder(c.provideAccountRepository()), AuthUseCase(c.provideSettingsRepository()),
                c.uiSettingsProvider.get() as NetworkConnectivityObserver)
            waitFor("the sign-in", 20_000, { "; backend saw ${app.server.requestLog()}" }) { viewModel.uiStateFlow.value.isAuthorized }
            assertTrue(c.provideCryptoStore().accessTokenData().accessToken.isNotEmpty())
            assertEquals("tv@test.example", c.provideCryptoStore().sharedPreferences.getString("UserEmail", null))
        }
    }
}
