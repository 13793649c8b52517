/*
 * Exposes one eagerly created shared instance through INSTANCE; it has no other state.
 */
package com.dordarix.vpn.data.webservice;

public final class WebServiceSingleton {
    public static final WebServiceSingleton INSTANCE = new WebServiceSingleton();
}
