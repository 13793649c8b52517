/*
 * A callback that receives a new boolean, builds a copy of the captured AppInfo carrying that
 * value, and stores the copy at the captured index of the SnapshotStateList, so composables
 * reading the list see the change.
 */
package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

import functions.ActionCallback;

import app.ui.state.AppInfo;

public final class AppToggleHandler implements ActionCallback {
    /**
     * Both branches of invoke do the same work, so this value does not change behaviour.
     */
    public final int classId;
    public final SnapshotStateList $listState;
    public final int $index;
    /**
     * This is the instance seen when the handler was built, and each toggle copies from it rather
     * than from whatever element is at $index now.
     */
    public final AppInfo $appInfo;

    public AppToggleHandler(final SnapshotStateList $listState, final int $index, final AppInfo $appInfo, final int classId) {
        this.classId = classId;
        this.$listState = $listState;
        this.$index = $index;
        this.$appInfo = $appInfo;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.classId) {
            case 0: {
                // A null argument fails on unboxing with NullPointerException.
                final boolean boolValue = (Boolean) o;
                final AppInfo appInfo = this.$appInfo.copy(this.$appInfo.getName(), this.$appInfo.getPackageName(), this.$appInfo.getIcon(), boolValue, this.$appInfo.isSystemApp());
                // Throws IndexOutOfBoundsException if $index is no longer inside the list, for
                // example after the list has shrunk.
                this.$listState.set(this.$index, appInfo);
                return Unit.INSTANCE;
            }
            default: {
                final boolean boolValue = (Boolean) o;
                final AppInfo appInfo = this.$appInfo.copy(this.$appInfo.getName(), this.$appInfo.getPackageName(), this.$appInfo.getIcon(), boolValue, this.$appInfo.isSystemApp());
                this.$listState.set(this.$index, appInfo);
                return Unit.INSTANCE;
            }
        }
    }
}
