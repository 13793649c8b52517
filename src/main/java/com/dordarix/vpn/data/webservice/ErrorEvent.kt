package com.dordarix.vpn.data.webservice

import events.StreamEvent

/**
 * Data class representing a generic error event.
 *
 * This event encapsulates a [Throwable] that occurred during some operation.
 * It provides access to the throwable for handling or logging purposes.
 *
 * @property throwable The [Throwable] instance that occurred. This can be any kind of exception or error.
 */
data class ErrorEvent(val throwable: Throwable) : StreamEvent() {

    /**
     * Prints as "Error(...)" instead of the data class default "ErrorEvent(...)", so log lines
     * keep that label.
     */
    override fun toString(): String = "Error(throwable=$throwable)"
}
