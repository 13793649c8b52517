package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import app.ui.state.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.AppUtils;

/**
 * Written from SplitTunnelingItemLambda's kind-0 line, the only line that builds it (kind 5): one app
 * row of the split-tunnelling list; its toggle puts the app, with the new selection, into the list
 * that state holds.
 */
public final class m_2 implements Function2<Object, Object, Object> {
    public final AppInfo app;
    public final int kind;
    public final MutableState state;

    public m_2(AppInfo app, int kind, MutableState state) {
        this.app = app;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function1<Boolean, Unit> onToggle = checked -> {
            List<AppInfo> apps = new ArrayList<>((List<AppInfo>) this.state.getValue());
            int index = apps.indexOf(this.app);
            if (index >= 0) {
                apps.set(index, this.app.copy(this.app.getName(), this.app.getPackageName(), this.app.getIcon(), checked, this.app.isSystemApp()));
            }
            this.state.setValue(apps);
            return Unit.INSTANCE;
        };
        AppUtils.AppToggleRow(this.app, this.app.isSelected(), onToggle, null, composer, 0);
        return Unit.INSTANCE;
    }
}
