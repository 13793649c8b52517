/*
 * Exchanges an auth code for tokens and derives user state from them; it also provides two flows
 * that fetch auth links and a private link. saveAccessAndRefreshTokens stores the mapped token
 * object in encrypted preferences and reads email and user_id from the access token's JWT payload
 * into that same store. It then writes the subscription status, a formatted end date and a
 * registered flag into user preferences. Every call goes through a VpnWebService created lazily
 * from the stored base URL, or from the fixed default gateway, and it keeps that URL afterwards.
 */
package com.dordarix.vpn.data.repository

import app.barcode.AppAdapter
import android.util.Base64
import androidx.core.content.edit
import com.dordarix.vpn.data.preferences.UserPreferencesManager
import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.dordarix.vpn.data.webservice.VpnWebService
import com.dordarix.vpn.domain.model.PrivateLinkType
import com.dordarix.vpn.ui.HttpClientFactory
import dispatch.DispatcherProvider
import app.vpn.model.ExchangeTokenRequestDto
import app.factory.AppEnvironment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject
import app.ui.util2.EncryptedPreferences

class LoginRepository(
    internal val vpnWebServiceFactory: HttpClientFactory,
    internal val preferencesManager: VpnPreferencesManager,
    appAdapter: AppAdapter,
    internal val userPreferencesManager: UserPreferencesManager,
    private val encryptedStorage: EncryptedPreferences,
    private val dispatcherProvider: DispatcherProvider,
    internal val dataStore: AppEnvironment
) {
    internal val loginWebService: VpnWebService by lazy {
        vpnWebServiceFactory.createClient(
            preferencesManager.getDynamicBaseUrl().ifEmpty {
                "https://api-gateway.service.example/"
            }
        ).create()
    }


    /**
     * Emits the response data once, possibly null; request errors propagate to the collector.
     */
    fun getAuthLinks() = flow {
        val authLinksDto = loginWebService.getAuthLinks().data
        emit(authLinksDto)
    }.flowOn(dispatcherProvider.io) // run networking on IO thread

    /**
     * The PrivateLinkType's name is lowercased and mapped by AppAdapter.PrivateLinkTypes.from to
     * the code the request expects.
     */
    fun getPrivateLink(type: PrivateLinkType) = flow {
        val privateLinkDto = loginWebService.getPrivateLink(
            type = AppAdapter.PrivateLinkTypes.from(
                type.name.lowercase()
            ).code
        ).data
        emit(privateLinkDto)
    }.flowOn(dispatcherProvider.io) // run networking on IO thread

    /**
     * When the response carries no data, nothing is stored and no flag is set. Each edit block
     * below is written separately rather than as one batch.
     */
    suspend fun saveAccessAndRefreshTokens(accessCode: String) {
        val response = loginWebService.getAccessAndRefreshTokens(
            authData = ExchangeTokenRequestDto(
                authCode = accessCode
            )
        )
        response.data?.let {
            // mapStatsEntry yields the object whose accessToken and subscriptionExpDate are read
            // below; the whole object is stored as JSON.
            val data = AppAdapter.mapStatsEntry(it)
            // Save tokens
            encryptedStorage.sharedPreferences.edit {
                putString(
                    "VpnAccessToken",
                    encryptedStorage.gson.toJson(data)
                )
            }

            // Save email, read from the JWT payload
            val emailParts = data.accessToken.split(".")
            // A JWT has dot-separated parts with the payload second, so a token with fewer than
            // two parts gives a null email.
            val email = if (emailParts.size >= 2) {
                val payload = String(
                    Base64.decode(emailParts[1], Base64.URL_SAFE or Base64.NO_WRAP),
                    Charsets.UTF_8
                )
                try {
                    // optString returns "" for a missing key, and takeUnless turns blank values
                    // into null.
                    JSONObject(payload).optString("email").takeUnless { value -> value.isBlank() }
                } catch (e: JSONException) {
                    Timber.tag("JwtParseUtil")
                    Timber.e(e, "Error parsing JWT payload: %s", payload)
                    null
                }
            } else null
            // Writing null through putString removes the key, so an email from an earlier login
            // does not linger.
            encryptedStorage.sharedPreferences.edit {
                putString(
                    "UserEmail",
                    email
                )
            }

            // Save user_id, read from the JWT payload
            val userIdParts = data.accessToken.split(".")
            // Same decoding as for the email, applied to the user_id claim.
            val userId = if (userIdParts.size >= 2) {
                val payload = String(
                    Base64.decode(userIdParts[1], Base64.URL_SAFE or Base64.NO_WRAP),
                    Charsets.UTF_8
                )
                try {
                    JSONObject(payload).optString("user_id").takeUnless { value -> value.isBlank() }
                } catch (e: JSONException) {
                    Timber.tag("JwtParseUtil")
                    Timber.e(e, "Error parsing JWT payload: %s", payload)
                    null
                }
            } else null
            encryptedStorage.sharedPreferences.edit {
                putString(
                    "UserId",
                    userId
                )
            }

            // Save IsUserSubscribed
            val isSubscribed = if (data.subscriptionExpDate.isNotEmpty()) {
                // The pattern expects an ISO-style timestamp with a zone offset, such as Z or
                // +03:00. An empty value, an unparsable value or a past expiry all give false.
                try {
                    val format = java.text.SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssXXX",
                        java.util.Locale.US
                    )
                    val date = format.parse(data.subscriptionExpDate)
                    // The user counts as subscribed only when the expiry is strictly later than
                    // the current time.
                    date?.after(java.util.Date()) ?: false
                } catch (e: Exception) {
                    false
                }
            } else false

            // This flag goes to user preferences, not to the encrypted store.
            userPreferencesManager.preferences.edit {
                putBoolean("IsUserSubscribed", isSubscribed)
            }

            // Save EndSubscriptionDate
            val formattedDate = if (data.subscriptionExpDate.isNotEmpty()) {
                // This reads the same input pattern and writes the full month name, an unpadded
                // day and the year; any failure gives an empty string.
                try {
                    val inputFormat = java.text.SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssXXX",
                        java.util.Locale.US
                    )
                    val outputFormat = java.text.SimpleDateFormat(
                        "MMMM d, yyyy",
                        java.util.Locale.US
                    )
                    val date = inputFormat.parse(data.subscriptionExpDate)
                    date?.let { parsed -> outputFormat.format(parsed) } ?: ""
                } catch (e: Exception) {
                    ""
                }
            } else ""

            userPreferencesManager.preferences.edit {
                putString("EndSubscriptionDate", formattedDate)
            }

            // Save IsRegisteredUser
            userPreferencesManager.preferences.edit {
                // Set to true whenever token data arrives, whatever the subscription state is.
                putBoolean("IS_REGISTERED_USER", true)
            }
        }
    }
}
