/*
 * Runs beforeAction first, then calls onValid when empty text is allowed or the text is non-empty,
 * and otherwise calls onInvalid with null.
 */
package pridanix.tv.ui.screens.home.compose;

public final class ValidateInputAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 beforeAction;
    public final boolean allowEmpty;
    public final String text;
    public final kotlin.jvm.functions.Function0 onValid;
    public final kotlin.jvm.functions.Function1 onInvalid;

    public ValidateInputAction(kotlin.jvm.functions.Function0 beforeAction, boolean allowEmpty, String textInput, kotlin.jvm.functions.Function0 onValid, kotlin.jvm.functions.Function1 onInvalid) {
        this.beforeAction = beforeAction;
        this.allowEmpty = allowEmpty;
        this.text = textInput;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
    }

    @Override
    public final Object invoke() {
        this.beforeAction.invoke();
        // beforeAction has already run whichever branch follows; with allowEmpty true the text is
        // never read, so only then may it be null, and with allowEmpty false a text of length 0
        // leads to onInvalid(null).
        if (this.allowEmpty || this.text.length() > 0) {
            this.onValid.invoke();
            return kotlin.Unit.INSTANCE;
        }
        this.onInvalid.invoke(null);
        return kotlin.Unit.INSTANCE;
    }
}
