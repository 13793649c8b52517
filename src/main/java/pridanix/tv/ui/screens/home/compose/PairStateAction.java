package pridanix.tv.ui.screens.home.compose;

import androidx.compose.runtime.Z_2;

import kotlin.Pair;

import app.util.sorting.SortComparator;

import vpn.data.MapInformation;

/**
 * Kinds 0 and 1 run first and then second, in that order. Other kinds read a text pair from state
 * and return a value built from the markers, both texts and SortComparator(10), rather than the
 * unit value.
 */
public final class PairStateAction implements k8.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairStateAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((k8.a_2) this.first).a();
                ((k8.a_2) this.second).a();
                return X7.h_2.a;
            case 1:
                ((k8.a_2) this.first).a();
                ((k8.a_2) this.second).a();
                return X7.h_2.a;
            default:
                Pair value = (Pair) ((Z_2) this.second).getValue();
                String firstText = (String) value.a();
                String secondText = (String) value.b();
                return q8.k_2.u(new q8.c_2(new q8.h_2(kotlin.collections.p_2.L((Iterable) ((MapInformation) this.first).markers), true, new HomeHeaderFocusCallbacks(firstText, 3, secondText)), new SortComparator(10), 2));
        }
    }
}
