/*
 * Issue report where message, type and the send-logs flag are required, while country, error
 * message and provider default to null.
 */
package com.dordarix.vpn.domain.model.contactus

data class IssueReportsRequestDomain(
    val country: String? = null,
    val errorMessage: String? = null,
    val internetProvider: String? = null,
    val message: String,
    val type: String,
    val isSendLogs: Boolean
)
