/*
 * Keyed context contract: look up an element by key, fold over elements, drop a key, or combine
 * with another context.
 */
package app.ui.content;

import functions.ComposableFunction;

public interface CoroutineContext {
    
    CoroutineElement get(ViewInsetsListener key);

    Object fold(Object initial, ComposableFunction operation);

    CoroutineContext minusKey(ViewInsetsListener key);

    CoroutineContext plus(CoroutineContext context);
    
}
