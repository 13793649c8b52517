/*
 * Draws one tinted Icon whose painter is loaded from the resource id messageRes, padded by 4
 * through ComposeJvm.padding and coloured with color.
 */
package com.dordarix.vpn.ui.component;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class EmptyTextContent implements kotlin.jvm.functions.Function2 {
    /**
     * Resource id handed to painterResource; it must resolve to a resource that painterResource
     * can load.
     */
    public final int messageRes;
    public final long color;

    public EmptyTextContent(final int messageRes, final long color) {
        this.messageRes = messageRes;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        final Composer composer = (Composer)composerObj;
        // The body may be skipped only when the low two flag bits equal 2 and the composer is
        // skipping. Both other paths draw the same icon.
        if ((((Number)changedObj).intValue() & 3) == 2) {
            Composer skippable = composer;
            if (skippable.getSkipping()) {
                skippable.skipToGroupEnd();
            }
            else {
                Modifier modifier = ComposeJvm.padding(Modifier.Companion, 4);
                ComposeJvm.Icon(PainterResources_androidKt.painterResource(this.messageRes, composer, 0), null, modifier, this.color, composer, 440, 0);
            }
        }
        else {
            Modifier modifier = ComposeJvm.padding(Modifier.Companion, 4);
            ComposeJvm.Icon(PainterResources_androidKt.painterResource(this.messageRes, composer, 0), null, modifier, this.color, composer, 440, 0);
        }

        return kotlin.Unit.INSTANCE;
    }
}
