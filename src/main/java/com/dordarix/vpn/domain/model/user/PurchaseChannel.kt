/*
 * Lists purchase channels and parses text into one, falling back to UNKNOWN.
 */
package com.dordarix.vpn.domain.model.user

enum class PurchaseChannel {
    APP,
    WEB,
    UNKNOWN;

    companion object {
        fun from(value: String?): PurchaseChannel {
            // Matching ignores case, so "WEB" gives WEB, while null or any other text gives
            // UNKNOWN.
            return when (value?.lowercase()) {
                "app" -> APP
                "web" -> WEB
                else -> UNKNOWN
            }
        }
    }
}
