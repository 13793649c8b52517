/*
 * Builds the top-level HAR object from transactions and a creator by delegating to HarLog. Gson
 * writes the private field under "log", and the suppressions let this code use Chucker's internal
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.har.export

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName

import com.chuckerteam.chucker.internal.data.har.log.Creator as HarCreator

data class Har(
    @SerializedName("log") private val log: HarLog
) {
    constructor(
        transactions: List<HttpTransaction>,
        creator: HarCreator
    ) : this(
        HarLog(transactions, creator)
    )

    override fun toString(): String {
        return "Har(log=$log)"
    }
}
