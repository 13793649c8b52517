package app.core.callback;

/**
 * Interface representing an executable action that can be performed and return a result.
 */
public interface Executable {

    /**
     * Performs the action and returns the result.
     *
     * @return the result of the action
     */
    Object execute();
}
