package app.ui.lambdas;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds a shared composable lambda instance.
 */
public abstract class ComposeLambdas {

    /**
     * Built once when the class loads, so every use shares this instance.
     */
    public static final a_2 LAMBDA = new a_2(15662789, ComposeLambdaBodies.CONTENT_BLOCK, false);
}
