/*
 * Draws one of two small controls as a Compose content lambda: a themed Switch when built with a
 * Function1, or an IconButton when built with a Function0. The chosen constructor fixes kind, and
 * invoke casts action back to that function type. Both branches skip drawing when Compose reports
 * that nothing changed and the composer is skipping.
 */
package com.dordarix.vpn.ui.component;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import callbacks.MapCallbackAdapter;
import app.ui.compose2.IconLambda;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import com.dordarix.vpn.ui.util.ComposeJvm;

public final class ActionContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by the constructors: 0 for the Function1 switch, 1 for the Function0 icon button,
     * which the default branch handles.
     */
    public final int kind;
    public final kotlin.Function action;
    /**
     * Used as the Switch's checked value for kind 0 and handed to IconLambda for kind 1.
     */
    public final boolean enabled;

    public ActionContent(kotlin.jvm.functions.Function0 action, boolean enabled) {
        kind = 1;
        this.action = action;
        this.enabled = enabled;
    }

    public ActionContent(kotlin.jvm.functions.Function1 action, boolean enabled) {
        kind = 0;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer)composerObj;
                Composer impl;
                // Skips to the group end only when the low two flag bits equal 2 and the composer
                // is skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 7
                // give 3 and always draw.
                if ((((Number)changedObj).intValue() & 3) == 2 && (impl = composer).getSkipping()) {
                    impl.skipToGroupEnd();
                }
                else {
                    // Starts from the default SwitchColors and overrides slots with white and two
                    // theme colours read from LocalColors, so the switch follows the current
                    // ColorCollection.
                    SwitchColors baseColors = SwitchDefaults.INSTANCE.colors(composer, 0);
                    long fallbackColor = ConnectionComponentsKt.getWhite();
                    ProvidableCompositionLocal localColors = ThemeLocals.LocalColors;
                    Composer composerImpl = composer;
                    long popupBackground = ((ColorCollection)composerImpl.consume(localColors)).backgroundPopupBackground;
                    long handleShimmer = ((ColorCollection)composerImpl.consume(localColors)).backgroundHandleShimmerEffect;
                    SwitchColors resolvedColors = ConnectionComponentsKt.switchColors(baseColors, fallbackColor, popupBackground, ((ColorCollection)composerImpl.consume(localColors)).backgroundPopupBackground, fallbackColor, handleShimmer, ((ColorCollection)composerImpl.consume(localColors)).backgroundHandleShimmerEffect);

                    Modifier modifier = ComposeJvm.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
                    // This replace group brackets the remembered adapter. endReplaceGroup must
                    // close it before Switch is emitted, or the composer's groups become
                    // unbalanced.
                    composerImpl.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) action;
                    boolean changed = composerImpl.changed(callback);
                    Object cachedCallback = composerImpl.rememberedValue();
                    // The adapter is rebuilt only when the callback instance changed or nothing
                    // has been remembered yet (the Empty sentinel). Otherwise the cached adapter
                    // is reused, which keeps the Switch's change handler stable across
                    // recompositions.
                    if (changed || cachedCallback == Composer.Companion.getEmpty()) {
                        cachedCallback = new MapCallbackAdapter(callback, 7, kotlin.collections.MapsKt.emptyMap());
                        composerImpl.updateRememberedValue(cachedCallback);
                    }
                    kotlin.jvm.functions.Function1 onClickCallback = (kotlin.jvm.functions.Function1) cachedCallback;
                    composerImpl.endReplaceGroup();

                    SwitchKt.Switch(enabled, onClickCallback, modifier, null, false, resolvedColors, null, composerImpl, 384, 88);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)composerObj;
                Composer impl;
                if ((((Number)changedObj).intValue() & 3) == 2 && (impl = composer).getSkipping()) {
                    impl.skipToGroupEnd();
                }
                else {
                    final Modifier modifier = MapComposeJvm.widthDp(Modifier.Companion, 12);
                    // rememberComposableLambda keeps the icon content under a fixed key, so
                    // recomposition reuses it and updates its captured block rather than creating
                    // a new lambda.
                    final ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(99756908, true, new IconLambda(enabled, 2), composer, 0);
                    // action becomes the IconButton's onClick. The Function0 cast matches the
                    // constructor that sets kind 1.
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) action, modifier, false, null, null, null, (kotlin.jvm.functions.Function2) content, composer, 1572912, 60);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
