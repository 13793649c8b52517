/*
 * Gson reads and writes SUBSCRIPTION as the JSON string subscription.
 */
package com.dordarix.vpn.data.webservice.model.firebase_messaging

import com.google.gson.annotations.SerializedName

enum class FirebasePushType {
    @SerializedName("subscription")
    SUBSCRIPTION,
}
