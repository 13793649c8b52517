/*
 * Main Retrofit interface for token exchange, IP and state lookups, cities, statistics, reports,
 * push tokens, private links and account deletion. Methods returning BaseResponseDto directly
 * throw on a non-2xx status. Methods returning Response leave the status to the caller, but still
 * throw on network failures.
 */
package com.dordarix.vpn.data.webservice

import app.model.account.MyStateDto
import app.stats.StatisticsInfoDto
import app.dto.gateway.CountryInfoDto
import app.vpn.model.AuthsLinksInfoDto
import app.vpn.model.BaseResponse as BaseResponseDto
import app.vpn.model.ExchangeTokenRequestDto
import app.vpn.model.MyIpDto
import app.vpn.model.PrivateLinkDto
import app.vpn.model.TvDeviceAuthDto
import app.vpn.model.VpnAccessTokenDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import push.FirebaseMessagingTokenDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface VpnWebService {

    @POST("/v1/token")
    suspend fun getAccessAndRefreshTokens(
        @Body authData: ExchangeTokenRequestDto
    ): BaseResponseDto<VpnAccessTokenDto>

    @GET("/v1/my-ip")
    suspend fun getMyIp(): BaseResponseDto<MyIpDto>

    @GET("/v1/auth-links")
    suspend fun getAuthLinks(): BaseResponseDto<AuthsLinksInfoDto>

    /**
     * Response wrapper, so callers can react to a status such as 401 without catching an
     * exception.
     */
    @GET("/v1/state")
    suspend fun getMyState(): retrofit2.Response<BaseResponseDto<MyStateDto>>

    @POST("/v1/device/auth")
    suspend fun getTvDeviceAuthToken(): BaseResponseDto<TvDeviceAuthDto>

    @GET("/v1/cities")
    suspend fun getCities(): BaseResponseDto<List<CountryInfoDto>>

    @GET("/v1/statistics")
    suspend fun getStatistics(): BaseResponseDto<StatisticsInfoDto>

    /**
     * The logs part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form-data name and filename. The other fields are text parts named by their
     * annotations.
     */
    @Multipart
    @POST("/v1/issue-reports")
    suspend fun sendIssueReports(
        @Part logs: MultipartBody.Part,
        @Part("country") country: RequestBody,
        @Part("email") email: RequestBody,
        @Part("errorMessage") errorMessage: RequestBody,
        @Part("internetProvider") internetProvider: RequestBody,
        @Part("message") message: RequestBody,
        @Part("type") type: RequestBody
    ): Response<Unit>

    /**
     * Multipart request with only two named text parts; the result carries just the HTTP status.
     */
    @Multipart
    @POST("/v1/feature-suggestions")
    suspend fun sendFeatureSuggestions(
        @Part("email") email: RequestBody,
        @Part("message") message: RequestBody
    ): Response<Unit>

        /**
         * Sends the push messaging token as a JSON body; success is judged only from the response
         * status.
         */
        @POST("/v1/push-notifications")
        suspend fun registerFirebaseMessagingToken(
        @Body firebaseMessagingTokenDto: FirebaseMessagingTokenDto
    ): Response<Unit>

    /**
     * type fills the {type} path segment, so a value such as "terms" requests
     * /v1/private-links/terms.
     */
    @GET("/v1/private-links/{type}")
    suspend fun getPrivateLink(
        @Path("type") type: String
    ): BaseResponseDto<PrivateLinkDto>

    /**
     * Takes no body. The caller learns the outcome only from the status of the returned Response.
     */
    @POST("/v1/account/delete-request")
    suspend fun deleteAccount(): Response<Unit>
}
