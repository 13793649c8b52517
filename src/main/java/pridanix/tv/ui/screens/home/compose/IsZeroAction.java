/*
 * Returns a Boolean telling whether the captured int is zero; both classId branches compute the
 * same result, e.g. value 0 gives true and 5 gives false.
 */
package pridanix.tv.ui.screens.home.compose;

public final class IsZeroAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final int value;

    public IsZeroAction(int displayMetrics, int classId) {
        this.classId = classId;
        this.value = displayMetrics;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(this.value == 0);
            default:
                return Boolean.valueOf(this.value == 0);
        }
    }
}
