/*
 * Wraps a single auth token string as a TV device auth event.
 */
package com.dordarix.vpn.domain.model

data class TvDeviceAuthEventDomain(
    val authToken: String
)
