package pridanix.tv.ui.screens.home.compose;

public final class ValidateInputAction implements k8.a_2 {
    public final k8.a_2 beforeAction;
    public final boolean allowEmpty;
    public final String text;
    public final k8.a_2 onValid;
    public final k8.c_2 onInvalid;

    public ValidateInputAction(k8.a_2 beforeAction, boolean allowEmpty, String textInput, k8.a_2 onValid, k8.c_2 onInvalid) {
        this.beforeAction = beforeAction;
        this.allowEmpty = allowEmpty;
        this.text = textInput;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
    }

    @Override
    public final Object a() {
        // beforeAction always runs first, even when validation then fails.
        this.beforeAction.a();
        // Empty text passes only when allowEmpty is set. On failure, onInvalid receives null.
        if (this.allowEmpty || this.text.length() > 0) {
            this.onValid.a();
            return X7.h_2.a;
        }
        this.onInvalid.invoke(null);
        return X7.h_2.a;
    }
}
