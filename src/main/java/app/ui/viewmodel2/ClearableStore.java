package app.ui.viewmodel2;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ClearableStore extends ViewModel {

    // o0_2 kind 1: the factory that builds this store.
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ClearableStore();
        }
    };

    public final SparseArrayCompat store = new SparseArrayCompat(0);

    @Override
    public final void onCleared() {

        var array = this.store;

        // Any stored entry fails the cast to the expected entry type.
        if (array.size() > 0) {
            array.valueAt(0).getClass();
            throw new ClassCastException();
        }

        // Nulls every used slot so stored values can be garbage collected, then resets the count
        // to zero.
        // (SparseArrayCompat.clear(), inlined; its fields are internal to the library)
        array.clear();
        // int size = array.size;
        // Object[] values = array.values;
        // for (int k = 0; k < size; k++) {
        //     values[k] = null;
        // }
        // array.size = 0;
        // array.garbage = false;
    }
}
