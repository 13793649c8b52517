/*
 * Captures the generic List<MapMarkerDomain> type so Gson can deserialize marker lists.
 */
package com.dordarix.vpn.data.preferences

import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.google.gson.reflect.TypeToken

class MapMarkerListTypeToken : TypeToken<List<MapMarkerDomain>>()
