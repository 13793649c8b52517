package com.dordarix.vpn.data.webservice

import com.dordarix.vpn.data.preferences.VpnPreferencesManager
import com.google.gson.Gson
import dispatch.DispatcherProvider
import network.ApiClient
import sse.EventSourceFactory

/**
 * The device-auth event source as the container builds it: the SSE streams go out on the api
 * client's OkHttpClient (with its auth and base-url interceptors) to [EVENTS_PATH] of its base url.
 */
class MessageEventSource(
    apiClient: ApiClient,
    preferencesManager: VpnPreferencesManager,
    gson: Gson,
    dispatcherProvider: DispatcherProvider
) : TvDeviceAuthDataSource(
    EventSourceFactory(apiClient.okHttpClient, apiClient.retrofit.baseUrl().resolve(EVENTS_PATH).toString()),
    preferencesManager,
    gson,
    dispatcherProvider
) {
    companion object {
        /** Path of the device-auth event stream (not named in the app's sources: an assumption). */
        const val EVENTS_PATH = "/v1/device/auth/events"
    }
}
