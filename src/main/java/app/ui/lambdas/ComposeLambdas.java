/*
 * Builds one composable lambda at class load from ComposeLambdaBodies.CONTENT_BLOCK, with a fixed
 * key and tracking off, so every reader shares that same instance.
 */
package app.ui.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a shared composable lambda instance.
 */
public abstract class ComposeLambdas {

    public static final ComposableLambda LAMBDA = ComposableLambdaKt.composableLambdaInstance(15662789, false, ComposeLambdaBodies.CONTENT_BLOCK);
}
