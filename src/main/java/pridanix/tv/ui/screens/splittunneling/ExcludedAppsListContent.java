/*
 * Composes one row of the excluded-apps list as an AppToggleRow for the captured AppInfo, with the
 * checked state taken from isSelected. Two values are remembered in the composer. An
 * AppToggleHandler writes a toggled copy back into $listState at $index. An IsZeroAction built
 * from the index goes, together with $focusRequester$inlined, through predicateModifier to form
 * the row's modifier. Each remembered value is rebuilt when its keys change, and the replace
 * groups must open and close in the order shown.
 */
package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;

import pridanix.tv.ui.screens.home.compose.IsZeroAction;
import pridanix.tv.ui.util.TvUtilsKt;

import kotlin.Unit;

import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;

import app.ui.state.AppInfo;

public final class ExcludedAppsListContent implements ComposableFunction {
    public final AppInfo $appInfo;
    public final SnapshotStateList $listState;
    public final int $index;
    public final FocusRequester $focusRequester$inlined;

    public ExcludedAppsListContent(final AppInfo $appInfo, final SnapshotStateList $listState, final int $index,
            final FocusRequester $focusRequester$inlined) {
        this.$appInfo = $appInfo;
        this.$listState = $listState;
        this.$index = $index;
        this.$focusRequester$inlined = $focusRequester$inlined;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        androidx.compose.runtime.Composer skippingComposer;
        // Skipping needs the low two flag bits to equal 2 and the composer to be skipping, so
        // flags 2 may skip while flags 0 or 3 always compose.
        if ((((Number) o2).intValue() & 0x3) == 0x2
                && (skippingComposer = (androidx.compose.runtime.Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            final AppInfo appInfo = this.$appInfo;
            // Read at composition time, so the checked state follows the AppInfo this row was
            // built with.
            final boolean checked = appInfo.isSelected();
            final androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            composerImpl.startReplaceGroup(-1746271574);
            final SnapshotStateList listState = this.$listState;
            final boolean f = composerImpl.changed(listState);
            final int index = this.$index;
            // The non-short-circuit | makes sure changed is called for all three keys on every
            // pass, and since each changed call uses a composer slot, the slot order stays stable.
            final boolean invalid = f | composerImpl.changed(index) | composerImpl.changed(appInfo);
            Object toggleHandler = composerImpl.rememberedValue();
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (invalid || toggleHandler == empty) {
                // The handler copies from this appInfo, so a new AppInfo must rebuild it, which
                // the appInfo key ensures.
                toggleHandler = new AppToggleHandler(listState, index, appInfo, 0);
                composerImpl.updateRememberedValue(toggleHandler);
            }
            final ActionCallback onCheckedChange = (ActionCallback) toggleHandler;
            composerImpl.endReplaceGroup();
            final androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            composerImpl.startReplaceGroup(5004770);
            final boolean indexChanged = composerImpl.changed(index);
            Object isZero = composerImpl.rememberedValue();
            if (indexChanged || isZero == empty) {
                // Keyed only on the index, because the index is the only input captured here.
                isZero = new IsZeroAction(index, 1);
                composerImpl.updateRememberedValue(isZero);
            }
            final ActionFunction isFirstItem = (ActionFunction) isZero;
            composerImpl.endReplaceGroup();
            // The two colors and the two floats are passed as 0 and the flags as 0; the modifier
            // comes from predicateModifier over a plain Modifier.Companion.
            ExcludedAppsTvScreenKt.AppToggleRow(appInfo, checked, (kotlin.jvm.functions.Function1) onCheckedChange,
                    TvUtilsKt.predicateModifier(companion, (kotlin.jvm.functions.Function0) isFirstItem,
                            androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(companion, this.$focusRequester$inlined)),
                    0L, 0L, 0.0F, 0.0F, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
