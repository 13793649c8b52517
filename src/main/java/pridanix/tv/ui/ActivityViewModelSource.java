/*
 * Supplier that returns one of the activity's view-model inputs, picked by kind. Kinds 0 and 3
 * give the default ViewModelProvider factory, 1 and 4 give the ViewModelStore, and 2 and every
 * other kind give the default CreationExtras. Each call reads the activity again instead of
 * caching.
 */
package pridanix.tv.ui;

public final class ActivityViewModelSource implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final TvActivity activity;

    public ActivityViewModelSource(TvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
