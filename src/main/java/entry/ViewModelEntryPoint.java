package entry;

/**
 * Marker for a component scope that hands out its bindings through its own fields; declares no
 * methods, so the components implementing it need none.
 */
public interface ViewModelEntryPoint {
}
