/*
 * Renders one feature row each time Compose invokes it with the row's completion flag, a composer
 * and a change mask. The flag picks the icon, and the item's config value supplies the label's
 * string resource. The position of index within items picks the clip shape and decides whether a
 * divider follows. The click callback and the draw-behind function are held in the composer's
 * remembered slots so that recomposition reuses them, and onClick receives this row's state.
 */
package com.dordarix.vpn.ui.features.profile.securityscore;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.ui.component.custom.CustomComponentsKt;
import app.ids.DrawableResources;
import com.dordarix.vpn.domain.model.SecurityScoreItem;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;

import java.util.List;

/**
 * Composes one row of the feature list: a success or cancel icon, the state's label, and a click
 * action. Corners are shaped by row position, and every row except the last adds a divider.
 */
public final class SecurityScoreFeatureItem implements kotlin.jvm.functions.Function3 {
    /**
     * Item whose config value is the label's string resource; it is also the argument passed to
     * onClick.
     */
    public final SecurityScoreItem state;
    public final kotlin.jvm.functions.Function1 onClick;
    /**
     * Position of this row in items, compared with the list's last index to choose the corners and
     * the divider.
     */
    public final int index;
    public final List items;

    public SecurityScoreFeatureItem(SecurityScoreItem state, kotlin.jvm.functions.Function1 onClick, int index, List items) {
        this.state = state;
        this.onClick = onClick;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke(Object completedObj, Object composerObj, Object changedObj) {
        boolean isCompleted = (Boolean) completedObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Composer composerImpl;
        // When the caller left bits 6 empty, composer.changed(isCompleted) fills in 4 for changed
        // or 2 for unchanged. The body is skipped only if the masked value equals 18 and the
        // composer is skipping.
        if ((((changed & 6) == 0 ? changed | (((Composer) composer).changed(isCompleted) ? 4 : 2) : changed) & 0x13) == 18
                && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, isCompleted ? DrawableResources.ic_success_filled
                    : DrawableResources.ic_filled_cancel, composer, 6);
            SecurityScoreItem state = this.state;
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(state.getConfig().getValue(), composer, 0);
            Modifier modifier = Modifier.Companion;
            Composer currentComposer = (Composer) composer;
            currentComposer.startReplaceGroup(-1633490746);
            kotlin.jvm.functions.Function1 onClick = this.onClick;
            // The lambda is rebuilt only when onClick or state differs from the last composition,
            // or when nothing is remembered yet. Otherwise the cached instance is reused, so the
            // clickable modifier keeps the same callback.
            boolean inputsChanged = currentComposer.changed(onClick) | currentComposer.changed(state);
            Object clickAction = currentComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (inputsChanged || clickAction == empty) {
                clickAction = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { onClick.invoke(state); return kotlin.Unit.INSTANCE; };
                currentComposer.updateRememberedValue(clickAction);
            }
            kotlin.jvm.functions.Function0 onItemClick = (kotlin.jvm.functions.Function0) clickAction;
            currentComposer.endReplaceGroup();
            Modifier clickableModifier = MapComposeJvm.clickable(modifier, onItemClick);
            // getLastIndex is size minus one, so 3 items give 2 and index 1 takes the square
            // shape. With a single item, index 0 also equals lastIndex: the first branch wins and
            // no divider is drawn.
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(items);
            int index = this.index;
            // First and last rows get rounded outer corners, middle rows stay square
            androidx.compose.ui.graphics.Shape shape;
            if (index == 0) {
                float radius = 8;
                shape = SecurityScoreJvm.cornerShape(radius, radius, 0.0F, 0.0F);
            } else if (index == lastIndex) {
                float radius = 8;
                shape = SecurityScoreJvm.cornerShape(0.0F, 0.0F, radius, radius);
            } else {
                shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(0);
            }
            // The drawBehind chained after this clip paints inside the chosen shape.
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(clickableModifier, shape);
            currentComposer.startReplaceGroup(1849434622);
            Object drawBehind = currentComposer.rememberedValue();
            // Remembered only against the empty marker and with no inputs, so
            // getSecurityScoreDrawBehind is read once for this position in the composition.
            if (drawBehind == empty) {
                drawBehind = SecurityScoreDrawBehindKt.getSecurityScoreDrawBehind();
                currentComposer.updateRememberedValue(drawBehind);
            }
            kotlin.jvm.functions.Function1 onDrawBehind = (kotlin.jvm.functions.Function1) drawBehind;
            currentComposer.endReplaceGroup();
            CustomComponentsKt.titledRow(title, androidx.compose.ui.draw.DrawModifierKt.drawBehind(clippedModifier, onDrawBehind), null, icon, null,
                    0.0F, null, currentComposer, 0, 116);
            // Rows before the last add a divider in the theme divider colour at 0.12 alpha.
            if (index != lastIndex) {
                SecurityScoreJvm.featureDivider(((ColorCollection) currentComposer.consume(ThemeLocals.LocalColors)).textAndIconsSeparators, 0.12F, currentComposer, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
