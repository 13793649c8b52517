/*
 * Fetches a list of API gateway addresses, sending the given IP in the X-Original-IP header.
 */
package com.dordarix.vpn.data.webservice

import app.vpn.model.BaseResponse as BaseResponseDto
import retrofit2.http.GET
import retrofit2.http.Header

internal interface DynamicallyBaseUrlWebService {
    @GET(Companion.GET_DYNAMIC_BASE_URL)
    suspend fun getApiGateways(@Header("X-Original-IP") userIpAddress: String): BaseResponseDto<List<String>>

    companion object {
        // A compile-time constant, so the @GET annotation can refer to it.
        const val GET_DYNAMIC_BASE_URL = "/v1/api-gateways"
    }
}
