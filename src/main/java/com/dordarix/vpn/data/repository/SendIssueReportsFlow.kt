/*
 * Builds and sends a multipart issue report made of text fields from the request and the user's
 * email, plus an optional log file attached under the field name files. When logs are not
 * requested, an empty files part is sent instead. The log file is deleted once the request
 * returns. A successful response emits Unit, and an error response throws IOException carrying the
 * error body.
 */
package com.dordarix.vpn.data.repository

import com.dordarix.vpn.domain.model.contactus.IssueReportsRequestDomain
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sends issue report to the server.
 *
 * @param issueReportsRequest the issue reports to be sent.
 *
 * Emits [Unit] when the request succeeds and throws an [IOException]
 * carrying the error body if the response is an error (e.g.,4xx client error, 5xx server error...)
 */
internal suspend fun FlowCollector<Unit>.sendIssueReportsFlow(
    repository: ContactUsRepository,
    issueReportsRequest: IssueReportsRequestDomain
) {
    // A missing email is sent as an empty field rather than omitted.
    val email = repository.analyticsSource.getUserEmail() ?: ""

    val logFile = if (issueReportsRequest.isSendLogs) {
        repository.commonDataSource.getLogcatFile()
    } else {
        null
    }

    // The part is built by hand so that it carries the fixed filename logFile.txt whatever the
    // real file is named.
    val filePart = logFile?.let {
        val requestFile = logFile.asRequestBody("text/plain".toMediaType())
        val aspectDisposition = "form-data; name=\"files\"; " +
                "filename=\"logFile.txt\""
        val headers = Headers.headersOf("Content-Disposition", aspectDisposition)
        MultipartBody.Part.create(
            headers,
            requestFile
        )
    }

    // Null optional fields become empty strings, so every text part is present in each request.
    val response = repository.webService.sendIssueReports(
        logs = filePart ?: MultipartBody.Part.createFormData("files", ""),
        country = (issueReportsRequest.country ?: "").toRequestBody("text/plain".toMediaType()),
        email = email.toRequestBody("text/plain".toMediaType()),
        errorMessage = (issueReportsRequest.errorMessage ?: "").toRequestBody("text/plain".toMediaType()),
        internetProvider = (issueReportsRequest.internetProvider ?: "").toRequestBody("text/plain".toMediaType()),
        message = issueReportsRequest.message.toRequestBody("text/plain".toMediaType()),
        type = issueReportsRequest.type.toRequestBody("text/plain".toMediaType())
    )

    // The size is captured before deletion, because length() of a deleted file reports 0.
    val logFileSize = logFile?.length()
    logFile?.delete()

    if (response.isSuccessful) {
        emit(Unit)
    } else {
        throw IOException(response.errorBody()?.string())
    }

    // Reached only on success, since the error branch throws; logFileSize is null when no log was
    // attached, and it is then logged as "null".
    val logger = timber.log.Timber.Forest
    val tag = ContactUsRepository::class.simpleName ?: ""
    logger.tag(tag)
    logger.d(
        StringBuilder("File size: ")
            .append(logFileSize)
            .toString()
    )
}
