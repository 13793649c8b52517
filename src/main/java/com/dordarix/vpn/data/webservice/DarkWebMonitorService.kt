/*
 * Retrofit interface for listing, adding and deleting dark-web monitored emails.
 * getMonitoredEmails returns the body directly, so Retrofit throws on a non-2xx status. The add
 * and delete calls return Response, so the caller checks the status.
 */
package com.dordarix.vpn.data.webservice

import app.darkweb.model.MonitorEmailRequestDto
import app.darkweb.model.MonitoredEmailDto
import app.vpn.model.BaseResponse as BaseResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface DarkWebMonitorService {
    @GET("/v1/dark-web/emails")
    suspend fun getMonitoredEmails(): BaseResponseDto<List<MonitoredEmailDto>>

    @POST("/v1/dark-web/emails")
    suspend fun addEmailToMonitor(@Body request: MonitorEmailRequestDto): Response<Any>

    /**
     * monitorId is placed into the path; for example, 42 gives /v1/dark-web/emails/42.
     */
    @DELETE("/v1/dark-web/emails/{monitorId}")
    suspend fun deleteMonitoredEmail(
        @Path("monitorId") monitorId: Int
    ): Response<Any>
}
