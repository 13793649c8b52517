/*
 * Holds one shared composable lambda that wraps MapContentLambda.INSTANCE. It is created once,
 * when this class loads, with a fixed key.
 */
package com.dordarix.vpn.ui.features.map;

public abstract class MapComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda mapContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(902315081, false, MapContentLambda.INSTANCE);
}
