package com.dordarix.externalupdate.domain.model

/**
 * Latest published version: code, exact APK size in bytes, name and SHA-256 of the APK.
 */
data class UpdateInfo(
    val versionCode: Int,
    val apkSize: Long,
    val versionName: String,
    val checksum: String,
) {
    val remoteVersion: Int get() = versionCode
}
