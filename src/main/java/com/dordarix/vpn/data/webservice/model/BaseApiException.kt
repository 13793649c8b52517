/*
 * An IOException carrying an optional error code alongside a required message.
 */
package com.dordarix.vpn.data.webservice.model

import java.io.IOException

class BaseApiException(val code: String?, override val message: String) : IOException(message)
