/*
 * Sends a GET to a full URL chosen by the caller through @Url. The body is discarded.
 */
package com.dordarix.vpn.data.webservice

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface VpnPingService {

    @GET
    suspend fun ping(@Url url: String): Response<Unit>
}
