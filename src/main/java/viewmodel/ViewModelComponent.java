package viewmodel;

/**
 * Marker for components that hand out view models.
 */
public interface ViewModelComponent {
}
