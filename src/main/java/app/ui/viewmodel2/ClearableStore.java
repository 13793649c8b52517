package app.ui.viewmodel2;

import androidx.collection.c0_2;
import androidx.fragment.app.o0_2;
import androidx.lifecycle.Y_2;

public class ClearableStore extends Y_2 {

    public static final o0_2 FACTORY = new o0_2(1);

    public final c0_2 store = new c0_2(0);

    @Override
    public final void d() {

        var array = this.store;

        // Any stored entry fails the cast to the expected entry type.
        if (array.f() > 0) {
            array.g(0).getClass();
            throw new ClassCastException();
        }

        // Nulls every used slot so stored values can be garbage collected, then resets the count
        // to zero.
        int size = array.v;
        Object[] values = array.u_3;
        for (int k = 0; k < size; k++) {
            values[k] = null;
        }
        array.v = 0;
        array.c = false;
    }
}
