/*
 * Single-element context: the element is its own context, so fold calls the operation once with
 * this element, while get, minusKey and plus are delegated to static helpers on ScreenComposables
 * that receive this element and the key or context.
 */
package app.ui.content;

import functions.ComposableFunction;
import app.ui.screens.ScreenComposables;

/**
 * A container of a single [CoroutineContext] element.
 */
public abstract class ContextElement implements CoroutineElement {
    
    /**
     * Key returned by getKey; it is fixed at construction.
     */
    public final ViewInsetsListener key;
    
    public ContextElement(ViewInsetsListener key) {
       super();
        this.key = key;
   }
    
    @Override
    public final ViewInsetsListener getKey() {
        return this.key;
    }
    
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ScreenComposables.plusContext(this, context);
    }
    
    @Override
    public final Object fold(Object initial, ComposableFunction operation) {
        return operation.invoke(initial, this);
    }
    
    @Override
    public CoroutineElement get(ViewInsetsListener key) {
        return ScreenComposables.getPolymorphicElement(this, key);
    }
    
    @Override
    public CoroutineContext minusKey(ViewInsetsListener key) {
        return ScreenComposables.minusKey(this, key);
    }
   
}
