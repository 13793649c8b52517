package dto

import com.google.gson.annotations.SerializedName

/**
 * Body of releases/android/version/version.json.
 */
data class VersionDto(
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("apkSize") val apkSize: Long,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("checksum") val checksum: String,
)
