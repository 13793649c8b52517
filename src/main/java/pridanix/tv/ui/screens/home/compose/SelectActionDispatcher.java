/*
 * Chooses between two actions, or toggles a map entry, when invoked. Kinds 0 to 5, set through the
 * first constructor, run the first provider when flag is false and the second when it is true.
 * Kind 6, set by the second constructor, reaches the default branch and stores the negation of
 * flag under the text key.
 */
package pridanix.tv.ui.screens.home.compose;

import java.util.Map;

public final class SelectActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final Object argument;
    public final boolean flag;
    public final int kind;

    /**
     * kind must lie in 0 to 5: target holds a function here, and any other value sends invoke into
     * the map branch, whose cast would throw.
     */
    public SelectActionDispatcher(boolean flag, kotlin.jvm.functions.Function0 televisionProvider, kotlin.jvm.functions.Function0 webViewProvider, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = televisionProvider;
        this.argument = webViewProvider;
    }

    /**
     * Always sets kind 6, putting the map in target and the key in argument.
     */
    public SelectActionDispatcher(String str, Map logService, boolean flag) {
        this.kind = 6;
        this.target = logService;
        this.argument = str;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (!this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                } else {
                    ((kotlin.jvm.functions.Function0) this.argument).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                } else {
                    ((kotlin.jvm.functions.Function0) this.argument).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (!this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                } else {
                    ((kotlin.jvm.functions.Function0) this.argument).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (!this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                } else {
                    ((kotlin.jvm.functions.Function0) this.argument).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if (!this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                } else {
                    ((kotlin.jvm.functions.Function0) this.argument).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if (!this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                } else {
                    ((kotlin.jvm.functions.Function0) this.argument).invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // The stored value is the opposite of flag, so true writes false under the key and
                // false writes true; any existing entry for that key is replaced.
                Boolean toggled = !this.flag;
                ((Map) this.target).put((String) this.argument, toggled);
                return kotlin.Unit.INSTANCE;
        }
    }
}
