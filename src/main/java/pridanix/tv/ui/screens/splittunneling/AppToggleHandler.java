package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.snapshots.p_2;

import core.UnitValue;

import functions.ActionCallback;

import app.ui.state.AppInfo;

/**
 * Both classId branches do the same work.
 */
public final class AppToggleHandler implements ActionCallback {
    public final int classId;
    public final p_2 $listState;
    public final int $index;
    public final AppInfo $appInfo;

    public AppToggleHandler(final p_2 $listState, final int $index, final AppInfo $appInfo, final int classId) {
        this.classId = classId;
        this.$listState = $listState;
        this.$index = $index;
        this.$appInfo = $appInfo;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.classId) {
            case 0: {
                // A null argument throws NullPointerException on unboxing.
                final boolean boolValue = (Boolean) o;
                // The copy starts from the captured $appInfo, not the current entry, so other
                // changes made to that entry since capture are replaced.
                final AppInfo appInfo = AppInfo.copy(this.$appInfo, boolValue, 23);
                // $index must still point at this app's entry.
                this.$listState.set(this.$index, appInfo);
                return UnitValue.INSTANCE;
            }
            default: {
                final boolean boolValue = (Boolean) o;
                final AppInfo appInfo = AppInfo.copy(this.$appInfo, boolValue, 23);
                this.$listState.set(this.$index, appInfo);
                return UnitValue.INSTANCE;
            }
        }
    }
}
