package pridanix.tv.ui.screens.home.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;

import pridanix.tv.ui.screens.search.ServerComparator;

import vpn.data.MapInformation;

/**
 * Kinds 0 and 1 run first and then second, in that order. Other kinds read a text pair from state
 * and return a value built from the markers, both texts and ServerComparator(0), rather than the
 * unit value.
 */
public final class PairStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairStateAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.first).invoke();
                ((kotlin.jvm.functions.Function0) this.second).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function0) this.first).invoke();
                ((kotlin.jvm.functions.Function0) this.second).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                Pair value = (Pair) ((MutableState) this.second).getValue();
                String firstText = (String) value.getFirst();
                String secondText = (String) value.getSecond();
                return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.sortedWith(kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) ((MapInformation) this.first).getMarkers()), (kotlin.jvm.functions.Function1) new HomeHeaderFocusCallbacks(firstText, 3, secondText)), new ServerComparator(0)));
        }
    }
}
