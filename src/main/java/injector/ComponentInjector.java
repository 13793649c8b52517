package injector;

/**
 * Marker implemented by the application container; declares no methods.
 */
public interface ComponentInjector {
}
