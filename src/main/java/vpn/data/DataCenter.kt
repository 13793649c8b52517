/*
 * Pairs a server string with a flag marking the current one.
 */
package vpn.data

data class DataCenter(
    val server: String,
    val isCurrentServer: Boolean
)
