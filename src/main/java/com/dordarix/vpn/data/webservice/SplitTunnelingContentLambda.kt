/*
 * Captures BaseResponseDto<TvDeviceAuthEventDto> as a Gson TypeToken, keeping its generic type for
 * parsing.
 */
package com.dordarix.vpn.data.webservice

import app.vpn.model.BaseResponse as BaseResponseDto
import app.vpn.model.TvDeviceAuthEventDto
import com.google.gson.reflect.TypeToken

class SplitTunnelingContentLambda: TypeToken<BaseResponseDto<TvDeviceAuthEventDto>>()
