/*
 * Refreshes the access token by sending the stored refresh token to the authentication service; if
 * none is stored, it logs out and returns null.
 */
package com.dordarix.vpn.domain.usecase.auth

import app.ui.util2.EncryptedPreferences
import com.dordarix.vpn.data.webservice.AuthenticationManager

class UpdateTokenUseCase constructor(private val authService: AuthenticationManager, private val sessionStore : EncryptedPreferences) {
    suspend operator fun invoke(): String? {
        val currentToken = sessionStore.accessTokenData().refreshToken
        if (currentToken.isEmpty())
        {
            authService.logout()
            return null
        }
        // Also yields null when the refresh call returns null.
        return authService.refreshToken(currentToken)?.accessToken
    }
}
