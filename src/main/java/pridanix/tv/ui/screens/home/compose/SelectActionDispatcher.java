package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

/**
 * Kinds 0 to 5 behave identically: flag false runs target and flag true runs argument. Any other
 * kind writes a toggled flag into a map.
 */
public final class SelectActionDispatcher implements k8.a_2 {
    public final Object target;
    public final Object argument;
    public final boolean flag;
    public final int kind;

    public SelectActionDispatcher(boolean flag, k8.a_2 televisionProvider, k8.a_2 webViewProvider, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = televisionProvider;
        this.argument = webViewProvider;
    }

    /**
     * Always sets kind 6, which reaches the default branch. The map goes into target and the key
     * into argument.
     */
    public SelectActionDispatcher(String str, Map logService, boolean flag) {
        this.kind = 6;
        this.target = logService;
        this.argument = str;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                if (!this.flag) {
                    ((k8.a_2) this.target).a();
                } else {
                    ((k8.a_2) this.argument).a();
                }
                return X7.h_2.a;
            case 1:
                if (!this.flag) {
                    ((k8.a_2) this.target).a();
                } else {
                    ((k8.a_2) this.argument).a();
                }
                return X7.h_2.a;
            case 2:
                if (!this.flag) {
                    ((k8.a_2) this.target).a();
                } else {
                    ((k8.a_2) this.argument).a();
                }
                return X7.h_2.a;
            case 3:
                if (!this.flag) {
                    ((k8.a_2) this.target).a();
                } else {
                    ((k8.a_2) this.argument).a();
                }
                return X7.h_2.a;
            case 4:
                if (!this.flag) {
                    ((k8.a_2) this.target).a();
                } else {
                    ((k8.a_2) this.argument).a();
                }
                return X7.h_2.a;
            case 5:
                if (!this.flag) {
                    ((k8.a_2) this.target).a();
                } else {
                    ((k8.a_2) this.argument).a();
                }
                return X7.h_2.a;
            default:
                // Stores the inverse of flag under the key. flag itself never changes, so repeated
                // calls write the same value.
                Boolean toggled = !this.flag;
                ((Map) this.target).put((String) this.argument, toggled);
                return X7.h_2.a;
        }
    }
}
