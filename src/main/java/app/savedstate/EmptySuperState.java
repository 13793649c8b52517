package app.savedstate;

/**
 * The "no super state" marker: the only state whose superState is null.
 */
public final class EmptySuperState extends BaseSavedState {
    public EmptySuperState() {
        super();
    }
}
