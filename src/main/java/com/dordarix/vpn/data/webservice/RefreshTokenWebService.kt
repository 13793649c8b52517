/*
 * Retrofit calls for token refresh and logout. refreshAccessToken returns Response, so HTTP error
 * statuses reach the caller without an exception. logout returns the body, so a non-2xx status
 * throws.
 */
package com.dordarix.vpn.data.webservice

import app.vpn.model.BaseResponse as BaseResponseDto
import app.vpn.model.RefreshTokenRequestDto
import app.vpn.model.VpnAccessTokenDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RefreshTokenWebService {

    @POST("/v1/refresh")
    suspend fun refreshAccessToken(
        @Body request: RefreshTokenRequestDto
    ): Response<BaseResponseDto<VpnAccessTokenDto>>

    @POST("/v1/logout")
    suspend fun logout(): BaseResponseDto<String>
}
