/*
 * Adds a bearer token, a brand and model User-Agent, and a Device-ID to each request when stored
 * token data is present. Otherwise the request passes through unchanged. Any exception, timeouts
 * included, is turned into a locally built response with code 999, whose message is the exception
 * message and whose body is its toString(). The caller therefore gets a response rather than a
 * thrown error.
 */
package com.dordarix.vpn.data.webservice.interceptor

import android.os.Build
import android.provider.Settings
import app.factory.AppEnvironment
import auth.token.VpnAccessTokenData
import app.ui.util2.EncryptedPreferences
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.net.SocketTimeoutException

class RefreshAuthInterceptor(
    private val authStore: EncryptedPreferences,
    private val context: AppEnvironment
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val originalRequest = chain.request()
            val authToken = authStore.accessTokenData()
            
            // Token data equal to a default-constructed VpnAccessTokenData counts as no login, and
            // the request is sent with no headers added.
            if (authToken == VpnAccessTokenData()) {
                Timber.tag("RefreshAuthInterceptor").d("No auth token available")
                return chain.proceed(originalRequest)
            }

            Timber.tag("RefreshAuthInterceptor").d("Adding auth token to refresh request")
            val newRequest = originalRequest.newBuilder()
            // header() replaces any Authorization, User-Agent or Device-ID value the request
            // already has.
            newRequest.header("Authorization", "Bearer ${authToken.accessToken}")
            newRequest.header("User-Agent", Build.BRAND+" "+Build.MODEL)
            // A null context throws inside the try block, so it also ends up as a 999 response.
            newRequest.header("Device-ID", "AND-"+ Settings.Secure.getString(context.context!!.contentResolver, Settings.Secure.ANDROID_ID))
            return chain.proceed(newRequest.build())

        }
        catch (e: SocketTimeoutException) {
            // A timeout is handled the same way as the general branch below. A null exception
            // message becomes an empty reason phrase.
            val body = e.message
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message(body ?: "")
                .code(999)
                .body(e.toString().toResponseBody(null))
                .build()
        }
        catch (t: Exception) {
            val body = t.message
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message(body ?: "")
                .code(999)
                .body(t.toString().toResponseBody(null))
                .build()
        }
    }
}
