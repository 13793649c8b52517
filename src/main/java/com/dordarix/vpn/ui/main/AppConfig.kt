package com.dordarix.vpn.ui.main

/**
 * The remote app configuration MainActivity reacts to: a forced or offered update, an update left
 * to the in-app updater (externalControl), or a message to show.
 */
data class AppConfig(
    val externalControl: Boolean,
    val forceUpdate: Boolean,
    val lastBuild: Int,
    val lastVersion: String,
    val appHyperLink: String,
    val appMessage: String,
)

/** The appMessage values with a meaning of their own; any other value is the text to show. */
object AppMessage {
    /** Show nothing. */
    const val NONE = "NONE"

    /** Offer the update only when lastBuild is newer than the installed build. */
    const val AUTO = "AUTO"
}
