/*
 * Generic Gson envelope pairing a nullable data payload with a message.
 */
package app.vpn.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("message")
    val message: String
)
