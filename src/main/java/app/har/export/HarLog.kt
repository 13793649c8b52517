/*
 * Holds the log section of a HAR document, with Gson writing each private field under its
 * annotated key. The secondary constructor builds one HarEntry per HttpTransaction and fixes
 * version at 1.2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.har.export

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName

import com.chuckerteam.chucker.internal.data.har.log.Browser as HarBrowser
import com.chuckerteam.chucker.internal.data.har.log.Creator as HarCreator
import com.chuckerteam.chucker.internal.data.har.log.Entry as HarEntry

data class HarLog(
    @SerializedName("version") private val version: String = "1.2",
    @SerializedName("creator") private val creator: HarCreator,
    @SerializedName("browser") private val browser: HarBrowser? = null,
    @SerializedName("pages") private val pages: List<Any>? = null,
    @SerializedName("entries") private val entries: List<HarEntry>,
    @SerializedName("comment") private val comment: String? = null
) {
    /**
     * Leaves browser, pages and comment null. Entries keep the order of transactions, and an empty
     * list gives an empty entries array.
     */
    constructor(
        transactions: List<HttpTransaction>,
        creator: HarCreator
    ) : this(
        version = "1.2",
        creator = creator,
        entries = transactions.map {
            HarEntry(it)
        }
    )

    override fun toString(): String {
        return "Log(version=$version, creator=$creator, browser=$browser, pages=$pages, entries=$entries, comment=$comment)"
    }
}
