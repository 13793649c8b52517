package pridanix.tv.ui;

/**
 * Type that the generated component of {@link TvActivity} is cast to during injection.
 */
public interface ActivityComponent {}
