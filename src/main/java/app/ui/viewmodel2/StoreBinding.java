package app.ui.viewmodel2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** An owner bound to the ClearableStore kept in its view-model store (built by ViewModelHelper.create). */
public final class StoreBinding {
    public final LifecycleOwner owner;
    public final ClearableStore store;

    public StoreBinding(LifecycleOwner owner, ViewModelStore viewModelStore) {
        this.owner = owner;
        this.store = new ViewModelProvider(viewModelStore, ClearableStore.FACTORY).get(ClearableStore.class);
    }
}
