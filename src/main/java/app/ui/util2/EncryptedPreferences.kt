package app.ui.util2

import android.content.SharedPreferences
import auth.token.VpnAccessTokenData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * The app's encrypted store (an EncryptedSharedPreferences from androidx.security-crypto): the
 * tokens as JSON under "VpnAccessToken" and the user id read from the JWT under "UserId".
 */
class EncryptedPreferences(@JvmField val sharedPreferences: SharedPreferences) {
    @JvmField
    val gson: Gson = Gson()

    /** The stored token data, or a default (empty) instance when nothing valid is stored. */
    fun accessTokenData(): VpnAccessTokenData {
        val json = sharedPreferences.getString("VpnAccessToken", null) ?: return VpnAccessTokenData()
        return try {
            gson.fromJson(json, VpnAccessTokenData::class.java) ?: VpnAccessTokenData()
        } catch (e: JsonSyntaxException) {
            VpnAccessTokenData()
        }
    }

    /** The user id taken from the access token's payload at login, or null. */
    fun getUserId(): String? = sharedPreferences.getString("UserId", null)

    /** The e-mail taken from the access token's payload at login (LoginRepository), or null. */
    fun getUserEmail(): String? = sharedPreferences.getString("UserEmail", null)
}
