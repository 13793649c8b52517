package inject;

/**
 * Entry point marker the app container implements; it declares no methods.
 */
public interface ComponentEntryPoint {
}
