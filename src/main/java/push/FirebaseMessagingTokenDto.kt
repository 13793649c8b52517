package push

import com.dordarix.vpn.data.webservice.model.firebase_messaging.FirebaseDeviceType
import com.dordarix.vpn.data.webservice.model.firebase_messaging.FirebasePushType
import com.google.gson.annotations.SerializedName

/** Body of POST /v1/push-notifications: the device's Firebase messaging token and what it is for. */
data class FirebaseMessagingTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("deviceType")
    val deviceType: FirebaseDeviceType,
    @SerializedName("pushType")
    val pushType: FirebasePushType
)
