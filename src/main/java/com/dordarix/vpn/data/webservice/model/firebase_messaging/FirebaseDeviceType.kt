/*
 * Gson reads and writes ANDROID_MOBILE as the JSON string android.
 */
package com.dordarix.vpn.data.webservice.model.firebase_messaging

import com.google.gson.annotations.SerializedName

enum class FirebaseDeviceType {
    @SerializedName("android")
    ANDROID_MOBILE,
}
