/*
 * Pairs a feedback message with an accompanying data string as one immutable value.
 */
package com.dordarix.vpn.domain.model.contactus

data class SoftwareFeedbackDomain(
    val data: String,
    val message: String
)
