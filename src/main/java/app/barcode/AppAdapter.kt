package app.barcode

import app.vpn.model.VpnAccessTokenDto
import auth.token.VpnAccessTokenData
import auth.token.getJwtExpiry
import auth.token.getJwtRefreshAt
import com.dordarix.vpn.domain.model.VpnConnectDomain
import common.VpnConnectMapper
import vpn.data.VpnConnect

/**
 * The app's minifier-merged mapper. The container builds it with the kind of mapper each caller
 * takes: 10 for MapRepository, 11 for LoginRepository, 20 for the connect-credentials mapping
 * (VpnAutoConnectManager, MainViewModel, SecurityFeatureDescriptionViewModel). The enums and the
 * token mapping used by LoginRepository sit in the companion.
 */
class AppAdapter(@JvmField val kind: Int) : VpnConnectMapper {

    /** The connect credentials of the domain as the VpnConnect a profile is built from. */
    override fun mapVpnConnect(value: VpnConnectDomain): VpnConnect =
        VpnConnect(
            password = value.password,
            username = value.username,
            city = value.city,
            serverDomain = value.serverDomain,
            cityCode = value.cityCode
        )

    /** Same as [mapVpnConnect]. */
    fun map(value: VpnConnectDomain): VpnConnect = mapVpnConnect(value)

    /** Operating system sent with the auth-links request. */
    enum class Os(val code: String) {
        ANDROID("android");

        companion object {
            /** The constant whose name matches [name], ignoring case; ANDROID when none does. */
            @JvmStatic
            fun from(name: String): Os = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ANDROID
        }
    }

    /** Path segment of GET /v1/private-links/{type}. */
    enum class PrivateLinkTypes(val code: String) {
        TWO_FACTOR_AUTH("two_factor_auth_setup"),
        PRICING("pricing"),
        REFERRAL("referral");

        companion object {
            /** The constant whose name or code matches [name], ignoring case. */
            @JvmStatic
            fun from(name: String): PrivateLinkTypes =
                entries.firstOrNull { it.name.equals(name, ignoreCase = true) || it.code.equals(name, ignoreCase = true) }
                    ?: throw IllegalArgumentException("Unknown private link type: $name")
        }
    }

    companion object {
        /**
         * The tokens of POST /v1/token as stored under "VpnAccessToken": the expiry and refresh-at
         * times are read from the JWT claims (0 when absent), absent fields become empty strings.
         */
        @JvmStatic
        fun mapStatsEntry(dto: VpnAccessTokenDto): VpnAccessTokenData {
            val accessToken = dto.accessToken.orEmpty()
            val refreshToken = dto.refreshToken.orEmpty()
            return VpnAccessTokenData(
                accessToken = accessToken,
                refreshToken = refreshToken,
                accessTokenExpiresAtMills = getJwtExpiry(accessToken) ?: 0L,
                refreshTokenExpiresAtMills = getJwtExpiry(refreshToken) ?: 0L,
                accessTokenRefreshAt = getJwtRefreshAt(accessToken) ?: 0L,
                email = dto.email.orEmpty(),
                subscriptionExpDate = dto.subscriptionExpDate.orEmpty()
            )
        }
    }
}
