/*
 * Requests VPN connect credentials. The Response wrapper leaves HTTP error statuses for the caller
 * to inspect instead of throwing.
 */
package com.dordarix.vpn.data.webservice

import app.vpn.model.BaseResponse as BaseResponseDto
import app.vpn.model.VpnConnectRequest
import app.vpn.model.VpnCredentials
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface VpnConnectWebService {

    @POST("/v1/connect")
    suspend fun getConnectCredentials(
        @Body vpnConnectRequestDto: VpnConnectRequest
    ): Response<BaseResponseDto<VpnCredentials>>
}
