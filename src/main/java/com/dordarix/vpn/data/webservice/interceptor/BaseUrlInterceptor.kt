/*
 * Rewrites each request onto a base URL read from preferences, or onto a fixed default when the
 * stored value is empty, while keeping the request's path and query. On a 502 the first response
 * is closed and the request is sent once more. The base URL is read again for that retry, so a
 * value changed in preferences in the meantime takes effect.
 */
package com.dordarix.vpn.data.webservice.interceptor

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BaseUrlInterceptor(
    private val preferencesManager: VpnPreferencesManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val BASE_URL = "https://api-gateway.example/"
        // An empty stored value falls back to the default.
        val baseUrl = preferencesManager.getDynamicBaseUrl().takeIf { it.isNotEmpty() } ?: BASE_URL
        val originalRequest = chain.request()
        val dynamicRequest = withBaseUrl(originalRequest, baseUrl)

        val response = chain.proceed(dynamicRequest)

        if (response.code != 502) return response
        response.close()

        val fallback = preferencesManager.getDynamicBaseUrl().takeIf { it.isNotEmpty() } ?: BASE_URL
        return chain.proceed(withBaseUrl(originalRequest, fallback))
    }

    private fun withBaseUrl(request: Request, base: String): Request {
            val original = request.url

            // A base that is not a valid http or https URL parses to null, and the request keeps
            // its own URL.
            val newBase = base.toHttpUrlOrNull()
            val newUrl =  if (newBase != null) {
                newBase.newBuilder()
                    .addEncodedPathSegments(original.encodedPath.removePrefix("/"))
                    .apply {
                        for (index in 0 until original.querySize) {
                            val value = original.queryParameterValue(index)
                            // Query parameters that have no value, such as "?flag", are dropped.
                            if (value != null) addQueryParameter(original.queryParameterName(index), value)
                        }
                    }
                    .build()

            }
        else
            {
               original
            }
            return request.newBuilder().url(newUrl).build()



    }
}
