package app.ui.lambdas;

import androidx.compose.runtime.Composer;

/**
 * The body of {@link ComposeLambdas#LAMBDA}. No line of the project reads LAMBDA or shows what it
 * draws, so the body only honours the skip check and draws nothing, as the empty-slot bodies of the
 * other composable singletons do.
 */
final class ComposeLambdaBodies {
    static final kotlin.jvm.functions.Function2<Object, Object, Object> CONTENT_BLOCK = (arg, changed) -> {
        final Composer composer = (Composer) arg;
        if ((((Number) changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    };
}
