package com.dordarix.vpn.ui.features.settings.autoconnect.servers

import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.dordarix.vpn.ui.features.settings.autoconnect.model.ServerItem

/** A country heading of the server list. */
data class Country(val name: String, val code: String)

/** A city row of the server list; [server] is what a click stores. */
data class City(val name: String, val server: ServerItem)

/**
 * One update of the server list: the cities of each country ([cache]); with [override] they
 * replace the cities held for that country, otherwise they are added to them.
 */
data class ServerGroups(val cache: Map<Country, List<City>>, val override: Boolean) {
    companion object {
        /** Groups the repository's server markers (a List of MapMarkerDomain) by country, as a full list. */
        fun of(servers: Any?): ServerGroups {
            val markers = (servers as? List<*>).orEmpty().filterIsInstance<MapMarkerDomain>()
            val cache = markers.groupBy { Country(it.countryName, it.countryCode.orEmpty()) }
                .mapValues { (country, cities) ->
                    cities.map { City(it.city, ServerItem(it.id, it.city, country.code)) }
                }
            return ServerGroups(cache, override = true)
        }
    }
}
