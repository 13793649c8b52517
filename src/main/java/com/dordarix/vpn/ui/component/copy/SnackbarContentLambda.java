package com.dordarix.vpn.ui.component.copy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.ids.DrawableResources;
import app.ui.compose3.ComposeSupportNodes;
import com.dordarix.vpn.ui.util.ComposeJvm;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * AnimatedCopyContent's AnimatedContent body for the copy button: the copy icon tinted startColor,
 * or, once copied (the animated target), the check icon tinted endColor (as AppHelpers.CopyButton
 * draws them).
 */
public final class SnackbarContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public final long startColor;
    public final long endColor;

    public SnackbarContentLambda(long startColor, long endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object scope, Object target, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        boolean copied = (Boolean) target;
        Painter painter = ComposeSupportNodes.painterResource(copied ? DrawableResources.ic_check : DrawableResources.ic_copy, composer, 0);
        // Default bit 4: the modifier (third parameter) is left to Icon's default.
        ComposeJvm.Icon(painter, null, null, copied ? endColor : startColor, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
