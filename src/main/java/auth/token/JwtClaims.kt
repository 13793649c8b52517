package auth.token

import android.util.Base64
import org.json.JSONObject

/** Reads the "exp" claim (seconds) from the payload of a JWT; null without payload or claim. */
fun getJwtExpiry(jwtToken: String): Long? = getJwtClaim(jwtToken, "exp")

/** Reads the "refresh_at" claim from the payload of a JWT; null without payload or claim. */
fun getJwtRefreshAt(token: String): Long? = getJwtClaim(token, "refresh_at")

/**
 * The payload is the second dot-separated segment, in URL-safe Base64. Bad Base64 or JSON throws.
 */
private fun getJwtClaim(token: String, claim: String): Long? {
    val parts = token.split(".")
    if (parts.size < 2) return null
    val bytes = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP)
    val json = JSONObject(String(bytes, Charsets.UTF_8))
    return if (json.has(claim)) json.getLong(claim) else null
}
