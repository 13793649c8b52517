/*
 * MapEvent carrying the chosen server as a plain string, unchecked against availableServers.
 */
package app.map.state

data class OnServerSelected(val server: String) : MapEvent
