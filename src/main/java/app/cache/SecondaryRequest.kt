/*
 * Holds per-request cache values that Gson maps by the JSON key named in each annotation.
 */
package app.cache

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep null or zero.
 */
data class SecondaryRequest (
    @SerializedName("expires")
    private var expires : String? = null,
    @SerializedName("lastAccess")
    private var lastAccess : String? = null,
    @SerializedName("eTag")
    private var eTag : String? = null,
    @SerializedName("hitCount")
    private var hitCount : Int = 0,
    @SerializedName("comment")
    private var comment : String? = null
)
