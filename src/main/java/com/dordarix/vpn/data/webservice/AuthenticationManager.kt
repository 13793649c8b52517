/*
 * Manages the VPN session's tokens through a Retrofit service that is built lazily on first use.
 * refreshToken keeps retrying until it gets a new access and refresh token pair, then stores the
 * pair as JSON in encrypted preferences; a 401 reply sends it to logout instead. logout stops a
 * running strongSwan tunnel, calls the server, and clears local state through clearSession whether
 * or not that call succeeds. It then asks the session repository to fetch the dynamic base URL
 * again.
 */
package com.dordarix.vpn.data.webservice

import android.content.Intent
import androidx.core.content.edit
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.repository.DynamicBaseUrlRepository
import com.dordarix.vpn.data.vpn.VpnAutoConnectManager
import com.dordarix.vpn.data.vpn.VpnProfileFactory
import com.dordarix.vpn.ui.ActivityDependencies
import auth.token.getJwtExpiry
import auth.token.getJwtRefreshAt
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.vpn.model.RefreshTokenRequestDto
import app.factory.AppEnvironment
import com.dordarix.vpn.data.webservice.interceptor.RefreshAuthInterceptor
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.strongswan.android.data.VpnProfileSqlDataSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import org.strongswan.android.logic.CharonVpnService
import timber.log.Timber
import app.ui.util2.EncryptedPreferences
import auth.token.VpnAccessTokenData

class AuthenticationManager(
    internal val refreshTokenWebServiceFactory: ActivityDependencies,
    internal val preferencesManager: VpnPreferencesManager,
    private val vpnProfileProvider: VpnProfileFactory,
    private val userPreferencesManager: UserPreferencesManager,
    private val vpnServiceController: VpnAutoConnectManager,
    private val encryptedPreferences: EncryptedPreferences,
    private val sessionRepository: DynamicBaseUrlRepository
) {

    /**
     * Because the service is lazy, the stored dynamic base URL is read only once, when the service
     * is first used. Later changes to that setting do not rebuild this Retrofit instance.
     */
    private val refreshTokenWebService by lazy {
        // Built on the container's gson, encrypted preferences and base-url interceptor, with the
        // refresh interceptor in front (the app's component lambda for this service).
        val container = refreshTokenWebServiceFactory.module.component
        // An empty stored URL falls back to a fixed default, so the base URL is never blank.
        val baseUrl = preferencesManager.getDynamicBaseUrl().ifEmpty { "https://api-gateway.service.example/" }
        // OkHttp runs application interceptors in the order they are added. The refresh
        // interceptor therefore sees each request before the base-url interceptor does.
        val client = OkHttpClient.Builder()
            .addInterceptor(RefreshAuthInterceptor(container.provideCryptoStore(), AppEnvironment(container.getContext(), 10, false)))
            .addInterceptor(container.dynamicBaseUrlInterceptorProvider.get() as Interceptor)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl("${baseUrl.trimEnd('/')}/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(container.gsonProvider.get() as Gson))
            .build()
            .create(RefreshTokenWebService::class.java)
    }

    /**
     * Clears session data: user preferences, encrypted preferences (auth tokens),
     * tunnel domain, the auto-connect flag and all VPN profiles.
     */
    fun clearSession() {
        userPreferencesManager.preferences.edit { putBoolean("IS_REGISTERED_USER", false) }
        userPreferencesManager.preferences.edit { clear().apply() }

        // This also removes the "VpnAccessToken" JSON that refreshToken writes into these same
        // preferences.
        encryptedPreferences.sharedPreferences.edit { clear().apply() }
        // Clear tunnel domain
        preferencesManager.setDynamicBaseUrl("")
        // Turn off auto-connect
        preferencesManager.preferences.edit { putBoolean("IS_AUTO_CONNECT_ENABLED", false) }

        // The data source is opened, used to delete every stored profile, and then closed.
        val dataSource = VpnProfileSqlDataSource()
        dataSource.open()
        dataSource.deleteAllVpnProfiles()
        dataSource.close()
    }

    suspend fun logout() {
        // The disconnect and monitor-stop steps run only while the strongSwan service reports it
        // is running. Otherwise logout goes straight to the server call.
        if (CharonVpnService.isVpnServiceRunning) {
            val context = vpnServiceController.context
            val disconnectIntent = Intent(context.applicationContext, CharonVpnService::class.java)
            disconnectIntent.action = "org.strongswan.android.CharonVpnService.DISCONNECT"
            context.applicationContext.startService(disconnectIntent)
            // The monitoring service is stopped by its class name given as a string, not by a
            // class reference.
            context.stopService(Intent().setClassName(context, "com.dordarix.vpn.ui.service.VpnAutoConnectMonitoringService"))
        }

        // Local state is cleared whether the server logout succeeds or throws. The finally block
        // then reloads the dynamic base URL in every case.
        try {
            refreshTokenWebService.logout()
            clearSession()
        } catch (e: Exception) {
            clearSession()
        } finally {
            sessionRepository.getAndSaveDynamicBaseUrl(true)
        }
    }

    // Retry-forever refresh loop: keeps trying until success or coroutine cancellation.
    // Stops on 401 by logging out.
    suspend fun refreshToken(currentRefreshToken: String): VpnAccessTokenData? {
        val log = Timber
        // attemptCounter sets the backoff delay and appears in the log messages. lastError keeps
        // the most recent exception so it can be logged if the loop is cancelled.
        var attemptCounter = 0
        var lastError: Exception? = null

        while (true) {
            try {
                val response = refreshTokenWebService.refreshAccessToken(
                    RefreshTokenRequestDto(refreshToken = currentRefreshToken)
                )

                // A 401 ends the loop at once. The session is logged out and null is returned,
                // without any retry.
                if (response.code() == 401) {
                    log.tag("AuthenticationManager")
                    log.w("Refresh returned 401 — logging out")
                    logout()
                    return null
                }

                val vpnAccessTokenData = response.body()?.data
                val newAccessToken = vpnAccessTokenData?.accessToken
                val newRefreshToken = vpnAccessTokenData?.refreshToken

                // Both tokens must be non-empty. A body that is missing, has no data, or lacks
                // either token falls through to the retry path.
                if (!newAccessToken.isNullOrEmpty() && !newRefreshToken.isNullOrEmpty()) {
                    // Any value that getJwtExpiry or getJwtRefreshAt cannot extract is stored as
                    // 0L.
                    val updatedTokenData = VpnAccessTokenData(
                        accessToken = newAccessToken,
                        refreshToken = newRefreshToken,
                        accessTokenExpiresAtMills = getJwtExpiry(newAccessToken)?.toLong() ?: 0L,
                        refreshTokenExpiresAtMills = getJwtExpiry(newRefreshToken)?.toLong() ?: 0L,
                        accessTokenRefreshAt = getJwtRefreshAt(newAccessToken)?.toLong() ?: 0L,
                    )

                    log.tag("AuthenticationManager")
                    log.i("Token refresh successful")

                    // The whole token object is saved as one JSON string. apply() writes it in the
                    // background, so the method returns before the write reaches disk.
                    val editor = encryptedPreferences.sharedPreferences.edit()
                    val tokenDataJson = encryptedPreferences.gson.toJson(updatedTokenData)
                    editor.putString("VpnAccessToken", tokenDataJson)
                    editor.apply()

                    return updatedTokenData
                } else {
                    log.tag("AuthenticationManager")
                    log.w("Refresh failed with response code: ${response.code()}; will retry")
                }
            } catch (e: Exception) {
                log.tag("AuthenticationManager")
                log.w("Exception while refreshing token (attempt ${attemptCounter + 1}): ${e.message}")
                lastError = e
            }

            // Delay grows by one second per attempt, then caps at ten seconds. Attempt 1 waits
            // 1000 ms, attempt 3 waits 3000 ms, and attempt 10 and every later attempt waits 10000
            // ms.
            attemptCounter++
            val backoffDelayMs = if (attemptCounter >= 10) (10 * 1000L) else (1 * 1000L * attemptCounter)

            // Cancellation during the request throws an exception, which the catch above records
            // in lastError. This check then returns null instead of retrying.
            if (!currentCoroutineContext().isActive) {
                log.tag("AuthenticationManager")
                log.w("Refresh loop cancelled after $attemptCounter attempts")
                log.tag("AuthenticationManager")
                log.e(
                    lastError,
                    "Token refresh failed (stopped after $attemptCounter attempts)"
                )
                return null
            }

            log.tag("AuthenticationManager")
            log.d("Waiting ${backoffDelayMs}ms before next refresh attempt (attempt $attemptCounter)")
            // If the coroutine is cancelled while it is waiting here, delay throws and the
            // exception leaves the method.
            delay(backoffDelayMs)
        }
    }
}
