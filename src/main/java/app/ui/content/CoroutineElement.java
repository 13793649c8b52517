package app.ui.content;

/**
 * One element of a CoroutineContext, itself a context holding only this element.
 */
public interface CoroutineElement extends CoroutineContext {

    ViewInsetsListener getKey();
}
