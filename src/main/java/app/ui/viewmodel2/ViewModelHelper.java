package app.ui.viewmodel2;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.s_2;

public abstract class ViewModelHelper {

    /**
     * The owner must also implement e0_2, or this cast throws ClassCastException.
     */
    public static StoreBinding create(s_2 owner) {
        return new StoreBinding(
                owner,
                ((e0_2) owner).getViewModelStore());
    }
}
