package app.ui.content;

/**
 * The key of a CoroutineElement: elements are looked up, replaced and removed by it, compared by
 * identity.
 */
public interface ViewInsetsListener {
}
