/*
 * Gson type token for List<MapMarkerDomain>, used by loadPrivateCities.
 */
package com.dordarix.vpn.data.preferences

import com.dordarix.vpn.domain.model.MapMarkerDomain
import com.google.gson.reflect.TypeToken

class PrivateCitiesTypeToken : TypeToken<List<MapMarkerDomain>>()
