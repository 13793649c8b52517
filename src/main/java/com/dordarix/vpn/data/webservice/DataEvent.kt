package com.dordarix.vpn.data.webservice

import events.StreamEvent

/**
 * Data class representing a generic data event.
 *
 * The event holds a reference to the retrieved data.
 * Consumers of this event should cast [data] to the appropriate type.
 *
 * @property data The data obtained as a result of an operation. Can be of any type.
 */
data class DataEvent(val data:Any?) : StreamEvent() {

    /**
     * Prints as "GetEvent(...)", not "DataEvent(...)"; log searches should use that label.
     */
    override fun toString(): String = "GetEvent(data=$data)"
}
