package app.ui.viewmodel2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelHelper {

    /**
     * The owner must also implement ViewModelStoreOwner, or this cast throws ClassCastException.
     */
    public static StoreBinding create(LifecycleOwner owner) {
        return new StoreBinding(
                owner,
                ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
