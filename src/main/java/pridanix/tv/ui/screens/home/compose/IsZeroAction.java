package pridanix.tv.ui.screens.home.compose;

/**
 * Returns whether value is zero. Both classId branches compute the same result.
 */
public final class IsZeroAction implements k8.a_2 {
    public final int classId;
    public final int value;

    public IsZeroAction(int displayMetrics, int classId) {
        this.classId = classId;
        this.value = displayMetrics;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(this.value == 0);
            default:
                return Boolean.valueOf(this.value == 0);
        }
    }
}
