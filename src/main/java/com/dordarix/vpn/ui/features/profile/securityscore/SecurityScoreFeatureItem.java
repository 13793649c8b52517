package com.dordarix.vpn.ui.features.profile.securityscore;

import androidx.compose.runtime.j;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.o_2;

import callbacks.BoundCallback;
import com.dordarix.vpn.ui.component.custom.CustomComponentsKt;
import app.ids.DrawableResources;
import items.FeatureState;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import java.util.List;

/**
 * Composes one row of the feature list: a success or cancel icon, the state's label, and a click
 * action. Corners are shaped by row position, and every row except the first adds a divider.
 */
public final class SecurityScoreFeatureItem implements kotlin.jvm.functions.Function3 {
    public final FeatureState state;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int index;
    public final List items;

    public SecurityScoreFeatureItem(FeatureState state, kotlin.jvm.functions.Function1 onClick, int index, List items) {
        this.state = state;
        this.onClick = onClick;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object c(Object completedObj, Object composerObj, Object changedObj) {
        boolean isCompleted = (Boolean) completedObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Composer composerImpl;
        // When bits 1-2 of changed are clear, whether isCompleted changed is folded in first (4 if
        // changed, 2 if not). The result is masked with 0x13 and compared with 18.
        if ((((changed & 6) == 0 ? changed | (((Composer) composer).changed(isCompleted) ? 4 : 2) : changed) & 0x13) == 18
                && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = e5.i.y(isCompleted ? DrawableResources.ic_success_filled
                    : DrawableResources.ic_filled_cancel, composer, 6);
            FeatureState state = this.state;
            String title = e1.f_2.x(composer, state.label.getValue());
            l_2 modifier = l_2.b;
            Composer currentComposer = (Composer) composer;
            currentComposer.startReplaceGroup(-1633490746);
            kotlin.jvm.functions.Function1 onClick = this.onClick;
            // The click callback is rebuilt only when onClick or state changed, or when nothing is
            // remembered yet. Otherwise the remembered one is reused.
            boolean inputsChanged = currentComposer.changed(onClick) | currentComposer.changed(state);
            Object clickAction = currentComposer.rememberedValue();
            androidx.compose.runtime.f_2 empty = j.a;
            if (inputsChanged || clickAction == empty) {
                clickAction = new BoundCallback(onClick, 5, state);
                currentComposer.updateRememberedValue(clickAction);
            }
            kotlin.jvm.functions.Function0 onItemClick = (kotlin.jvm.functions.Function0) clickAction;
            currentComposer.endReplaceGroup();
            o_2 clickableModifier = androidx.compose.foundation.i.l(null, onItemClick, modifier, false, 15);
            // When a single-item list makes index 0 also lastIndex, the index == 0 branch wins, so
            // that row gets only the first pair of corners rounded.
            int lastIndex = com.google.firebase.perf.util.k_2.l(items);
            int index = this.index;
            // First and last rows get rounded outer corners, middle rows stay square
            B.e_2 shape;
            if (index == 0) {
                float radius = 8;
                // For example, the first row gets 8 on the first two corners and 0 on the last
                // two. The last row gets the reverse, and middle rows get 0 everywhere.
                shape = B.f_2.b(radius, radius, 0.0F, 0.0F, 12);
            } else if (index == lastIndex) {
                float radius = 8;
                shape = B.f_2.b(0.0F, 0.0F, radius, radius, 3);
            } else {
                shape = B.f_2.a(0);
            }
            o_2 clippedModifier = androidx.compose.ui.draw.f_2.b(clickableModifier, shape);
            currentComposer.startReplaceGroup(1849434622);
            Object drawBehind = currentComposer.rememberedValue();
            // The draw-behind action has no inputs. It is remembered once and never rebuilt.
            if (drawBehind == empty) {
                drawBehind = SecurityScoreDrawBehind.shared;
                currentComposer.updateRememberedValue(drawBehind);
            }
            kotlin.jvm.functions.Function1 onDrawBehind = (kotlin.jvm.functions.Function1) drawBehind;
            currentComposer.endReplaceGroup();
            CustomComponentsKt.titledRow(title, androidx.compose.ui.draw.f_2.d(clippedModifier, onDrawBehind), null, icon, null,
                    0.0F, null, currentComposer, 0, 116);
            // Rows after the first add a divider in the theme divider colour at 0.12 alpha.
            if (index != 0) {
                androidx.compose.material3.d_2.g(null, 1, t_2.b(0.12F, ((ColorCollection) currentComposer.consume(ColorLocals.localColors)).dividerColor), currentComposer, 48, 1);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
