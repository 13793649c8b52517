/*
 * Captures List<String> as a runtime Type so Gson can deserialize string lists.
 */
package com.dordarix.vpn.data.preferences

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
