/*
 * Turns a callback that is handed a Boolean into a call on a fixed map marker. Whatever Boolean
 * arrives, the wrapped callback always receives the stored server and the call returns Unit.
 */
package com.dordarix.vpn.ui.features.map.component;

public final class BooleanCallbackAdapter implements functions.ActionCallback {

    public final int variant;
    public final functions.ActionCallback callback;
    public final vpn.data.MapMarker server;

    public BooleanCallbackAdapter(functions.ActionCallback callback, vpn.data.MapMarker server, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.server = server;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                {
                    ((Boolean) value).booleanValue();
                    callback.invoke(server);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ((Boolean) value).booleanValue();
                    callback.invoke(server);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
