package inject;

/**
 * Entry point marker a generated component implements; it declares no methods.
 */
public interface ViewModelFactoryProvider {
}
