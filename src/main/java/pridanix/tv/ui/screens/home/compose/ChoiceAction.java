package pridanix.tv.ui.screens.home.compose;

import vpn.data.MapMarker;

/**
 * Both classId branches behave alike: when disabled only onFalse runs, otherwise onClick receives
 * item.
 */
public final class ChoiceAction implements k8.a_2 {
    public final int classId;
    public final boolean enabled;
    public final k8.a_2 onFalse;
    public final k8.c_2 onClick;
    public final MapMarker item;

    public ChoiceAction(boolean enabled, k8.a_2 onFalse, k8.c_2 onClick, MapMarker item, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.onFalse = onFalse;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                if (!this.enabled) {
                    this.onFalse.a();
                } else {
                    this.onClick.invoke(this.item);
                }
                return X7.h_2.a;
            default:
                if (!this.enabled) {
                    this.onFalse.a();
                } else {
                    this.onClick.invoke(this.item);
                }
                return X7.h_2.a;
        }
    }
}
