/*
 * Adds tracing, User-Agent and Device-ID headers to every request, then attaches a bearer token
 * only to requests whose path matches an AuthenticatedApiCalls endpoint. A missing token yields a
 * locally built 401 and no network call. A server 401 triggers one blocking refresh with the
 * stored refresh token and a single retry. If that fails, a background logout is launched and a
 * synthetic 401 is returned. The form factor in the User-Agent is worked out again on each request
 * from the device context, and the Device-ID comes from the app context's ANDROID_ID.
 */
package com.dordarix.vpn.data.webservice.interceptor

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import app.factory.AppEnvironment
import app.ui.util2.EncryptedPreferences
import com.dordarix.vpn.data.common.DeviceFormFactor
import com.dordarix.vpn.data.webservice.AccessTokenManager
import com.dordarix.vpn.data.webservice.AuthenticatedApiCalls
import com.dordarix.vpn.data.webservice.AuthenticationManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.net.HttpURLConnection
import kotlin.math.hypot

class AuthInterceptor(
    private val tokenRefresher: AuthenticationManager,
    private val tokenStore: AccessTokenManager,
    private val authStore: EncryptedPreferences,
    private val appContext: AppEnvironment,
    private val deviceContext: AppEnvironment,
    private val buildInfo: AppEnvironment
) : Interceptor {

    /**
     * Builds a 401 response locally, with no network call. The same text is used as the reason
     * phrase and as the body, the body has no media type, and there are no headers.
     */
    private fun buildUnauthorizedResponse(request: Request, message: String): Response {
        val body = message.toResponseBody(null)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(HttpURLConnection.HTTP_UNAUTHORIZED)
            .message(message)
            .body(body)
            .headers(Headers.Builder().build())
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The hard cast throws ClassCastException if the store holds any other SharedPreferences
        // type. This step and the header steps below sit outside the try block, so their
        // exceptions go straight to the OkHttp caller without a logout.
        val encryptedPrefs: EncryptedSharedPreferences = authStore.sharedPreferences as EncryptedSharedPreferences
        val original = chain.request()
        // Trace headers are added only when a sentry-trace value is stored. A missing baggage
        // value is sent as an empty string, and header() replaces any value the request already
        // carries.
        val updatedRequest = if (encryptedPrefs.getString("SentryTraceAnalytics", null) != null) {
            original.newBuilder()
                .header("baggage", encryptedPrefs.getString("BaggageAnalytics", null) ?: "")
                .header("sentry-trace", encryptedPrefs.getString("SentryTraceAnalytics", null) ?: "")
                .url(original.url)
                .build()
        } else {
            original
        }
        val request = updatedRequest.newBuilder()
            .apply {
                // The !! throws NullPointerException when the device context is null, which aborts
                // the request before any header is added.
                deviceContext.context!!.apply {
                    val uiModeService = getSystemService(Context.UI_MODE_SERVICE)
                    val uiModeManager = uiModeService as? android.app.UiModeManager // Safe cast

                    // A television UI mode counts as TV. Otherwise either the leanback feature or
                    // the television feature also counts as TV, even when the UI mode differs.
                    val isTv = if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        true
                    } else {
                        packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                    }
                    val model = if (isTv) {
                        DeviceFormFactor.TV
                    } else {
                        // The checks run in order, and the first match wins. A smallest width of
                        // at least 600dp is a Tablet. Next, a LARGE or XLARGE screen layout is a
                        // Tablet. Next, telephony support is a Phone. Only devices without
                        // telephony reach the size check.
                        val width = resources.configuration.smallestScreenWidthDp
                        if (width >= 600) {
                            DeviceFormFactor.Tablet
                        } else {
                            val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                            if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                DeviceFormFactor.Tablet
                            } else {
                                if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                                    DeviceFormFactor.Phone
                                } else {
                                    val displayMetrics = resources.displayMetrics
                                    // Pixels divided by dots per inch gives inches. For example,
                                    // 1200/200 = 6 and 1920/240 = 8 give a diagonal of hypot(6, 8)
                                    // = 10, which is at least 7, so the device is a Tablet.
                                    val dpX = displayMetrics.widthPixels / displayMetrics.xdpi
                                    val dpY = displayMetrics.heightPixels / displayMetrics.ydpi
                                    val screenSize = hypot(dpX, dpY)

                                    if (screenSize >= 7.0f) DeviceFormFactor.Tablet else DeviceFormFactor.Unknown
                                }
                            }
                        }
                    }
                    // addHeader appends rather than replaces. The OS release falls back to
                    // "unknown", and the form factor's enum name goes in brackets.
                    addHeader(
                        "User-Agent",
                        "SampleVpn/1.0.0 " +
                                "(Android ${Build.VERSION.RELEASE ?: "unknown"}; " +
                                "${Build.BRAND} ${Build.MODEL} [${model.name}]; Build 112;" +
                                " Source ${if (buildInfo.isInstalledFromPlayStore()) "PlayStore" else "Website"})"
                    )
                    // The ID is read through the app context, not the device context, and is
                    // prefixed with "AND-".
                    addHeader(
                        "Device-ID",
                        "AND-${
                            android.provider.Settings.Secure.getString(
                                appContext.context!!.contentResolver,
                                android.provider.Settings.Secure.ANDROID_ID
                            )
                        }"
                    )
                    // Resets the URL to the incoming request's URL, which the trace step also kept
                    // unchanged.
                    url(original.url)
                }
            }
            .build()

        // The check uses the encoded path only, so host and query play no part.
        val isAuthenticationNeeded: Boolean = run {
            val patterns = AuthenticatedApiCalls.values().map(AuthenticatedApiCalls::endpoint)
            val requestUrl = request.url

            patterns.any { pattern ->
                val normalized = if (pattern.startsWith("/")) pattern else "/$pattern"
                // Each {placeholder} becomes a lazy wildcard, and matches() needs the whole path
                // to match. For example, the endpoint "user/{id}/devices" becomes
                // "/user/(.*?)/devices", which matches "/user/42/devices" but not
                // "/user/42/devices/x".
                val regexPattern = normalized.replace(Regex("\\{(.*?)\\}"), "(.*?)")
                requestUrl.encodedPath.matches(Regex(regexPattern))
            }
        }

        Timber.tag("AuthInterceptor").d("Request ${if (isAuthenticationNeeded) "requires" else "doesn't require"} authentication: ${request.url}")
        // Requests whose path matches no pattern skip the token lookup and the refresh logic
        // entirely.
        if (!isAuthenticationNeeded) {
            return chain.proceed(request)
        }
        val accessToken = tokenStore.getToken(request.toString())

        // 3. If token is null/empty, return 401 right away
        if (accessToken.isNullOrEmpty()) {
            Timber.tag("AuthInterceptor").i("No access token available, returning synthetic 401.")
            return buildUnauthorizedResponse(request, "Unauthorized - No token")
        }

        // 4. If token is present, add Authorization header & send request
        return try {
            // header() replaces any Authorization value the caller set, so the stored token always
            // wins.
            val requestWithAuthHeader = request.newBuilder().apply {
                header("Authorization", "Bearer $accessToken")
            }.build()

            val response = chain.proceed(requestWithAuthHeader)

            // 5. If HTTP 401, try a refresh
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Timber.tag("AuthInterceptor").i("Received 401 from server, attempting refresh & retry.")
                // Released first: the chain takes no new request while this response is open.
                response.close()
                // Check if the refresh token is valid
                val refreshToken: String = authStore.accessTokenData().refreshToken
                // An empty refresh token skips the refresh and goes straight to the logout path
                // below.
                if (refreshToken.isNotEmpty()) {
                    // runBlocking holds the OkHttp thread until the refresh finishes. A null
                    // result is treated as a failed refresh.
                    val newTokenData = runBlocking {
                        tokenRefresher.refreshToken(refreshToken)
                    }
                    if (newTokenData != null) {
                        // Build new request with updated token
                        val retryWithNewHeader = request.newBuilder().apply {
                            removeHeader("Authorization")
                            header("Authorization", "Bearer ${newTokenData.accessToken}")
                        }.build()

                        val secondResponse = chain.proceed(retryWithNewHeader)
                        // Any status other than 401 is returned as is, including other error
                        // codes.
                        if (secondResponse.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // If retried request is OK, return
                            return secondResponse
                        } else {
                            // If retried request also yields 401, close it
                            secondResponse.close()
                        }
                    }
                }
                // If no refresh token or refresh failed => treat as logged out

                Timber.tag("AuthInterceptor").e("Refresh failed or still 401. Logging out.")

                Timber.tag("AuthInterceptor").e("Error while fetching token")
                // Launch a quick logout in background

                GlobalScope.launch {
                    // The logout is launched without waiting, so the synthetic 401 may reach the
                    // caller before the logout finishes.
                    tokenRefresher.logout()
                }

                // Return a synthetic 401 to the caller.
                return buildUnauthorizedResponse(request, "Unauthorized - Token refresh failed")

            }
            else {
                // Not a 401 => return response
                response
            }

        } catch (se: SecurityException) {
            // Among exceptions from the token and send stages, only a SecurityException also
            // starts a logout. It is then rethrown, like every other exception.
            Timber.tag("AuthInterceptor").e("Security exception: ${se.message}")
            Timber.tag("AuthInterceptor").e("Error while fetching token")
            GlobalScope.launch {
                tokenRefresher.logout()
            }
            throw se
        } catch (e: Exception) {
            // 6. If any other unexpected exception, rethrow
            Timber.tag("AuthInterceptor").e("Unexpected exception: ${e.message}")
            throw e
        }
    }
}
