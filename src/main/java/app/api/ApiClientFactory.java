/*
 * Abstract factory, extending ColorResolver, whose subclasses create a Play services API client
 * from a context, looper, client settings, options, connection callbacks and a listener.
 */
package app.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d_2;

import client.ClientConfig;
import app.concurrent.ColorResolver;

public abstract class ApiClientFactory extends ColorResolver {
    public abstract com.google.android.gms.common.api.a_2 createClient(Context context, Looper looper, ClientConfig clientSettings,
                                     Object apiOptions, com.google.android.gms.common.api.c_2 callbacks, d_2 listener);
}
