/*
 * Builds ApiClient instances wired with interceptors taken from the provider's component.
 */
package com.dordarix.vpn.ui;

import com.dordarix.vpn.data.webservice.interceptor.AuthInterceptor;
import com.dordarix.vpn.data.webservice.interceptor.BaseUrlInterceptor;

import network.ApiClient;

public final class HttpClientFactory {
    public final SwitchingProvider module;

    public HttpClientFactory(SwitchingProvider switchingProvider) {
        this.module = switchingProvider;
    }

    public final ApiClient createClient(String str) {
        SwitchingProvider switchingProvider = this.module;
        // A new ApiClient is made on every call; the two provider results are cast to
        // AuthInterceptor and BaseUrlInterceptor, so a provider of any other type throws
        // ClassCastException.
        return new ApiClient(str, (AuthInterceptor) switchingProvider.component.repositoryCache.get(), (BaseUrlInterceptor) switchingProvider.component.dataStoreProvider.get());
    }
}
