/*
 * Gson model of one HTTP header, serialized as a name and value pair.
 */
package net.fenroto

import com.google.gson.annotations.SerializedName

data class HttpHeader(
        @SerializedName("name")
    val name: String,
        @SerializedName("value")
    val value: String
)
