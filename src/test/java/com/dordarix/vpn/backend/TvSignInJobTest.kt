package com.dordarix.vpn.backend

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dordarix.vpn.domain.usecase.auth.AuthUseCase
import com.dordarix.vpn.ui.common.NetworkConnectivityObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

            val c = app.container
            val viewModel = AuthTvViewModel(RepositoryHolder(c.provideAccountRepository()), RepositoryHolder(c.provideAccountRepository()),
                RepositoryHolder(c.provideAccountRepository()), AuthUseCase(c.provideSettingsRepository()),
                c.uiSettingsProvider.get() as NetworkConnectivityObserver)
            val end = System.currentTimeMillis() + 20_000
            while (!viewModel.uiStateFlow.value.isAuthorized) {
                if (System.currentTimeMillis() > end) fail("not signed in; backend saw ${app.server.requestLog()}")
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(c.provideCryptoStore().accessTokenData().accessToken.isNotEmpty())
            assertEquals("tv@test.example", c.provideCryptoStore().sharedPreferences.getString("UserEmail", null))
        }
    }
}
