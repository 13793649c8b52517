package com.dordarix.vpn.ui.features.settings.splittunneling;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;

import core.UnitValue;
import functions.ComposableFunction;
import app.ui.compose3.ComposeSupport;
import app.ids.StringIds2;
import app.util2.UiHelpers;
import app.theme.ColorCollection;
import theme.ColorLocals;
import app.typography.TypographyStyles;

/**
 * Renders one top bar slot, chosen by kind: 0 is the title text, any other value (BACK_ICON uses
 * 1) is the back arrow icon.
 */
public final class TopBarContent implements ComposableFunction {
    public static final TopBarContent TITLE = new TopBarContent(0);
    public static final TopBarContent BACK_ICON = new TopBarContent(1);

    public final int kind;

    public TopBarContent(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                // The content is emitted unless the low two bits of changedArg equal 2 and
                // composer.E() returns true. Only in that case is V() called instead.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composer).E()) {
                    String title = UiHelpers.getStringCompose(composer, StringIds2.split_tunneling);
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    // The title reads the split_tunneling string and uses the same secondary text
                    // color as the back icon below.
                    l1.b(title, null, ((ColorCollection) composerImpl.j(ColorLocals.LOCAL_COLORS)).textAndIconsSecondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.textStyle22Sp, composerImpl, 0, 1572864, 65530);
                } else {
                    ((androidx.compose.runtime.p_2) composer).V();
                }
                return UnitValue.INSTANCE;
            }
            // Every kind other than 0 lands here, so a new kind value needs its own case above
            // this default.
            default: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composer).E()) {
                    androidx.compose.ui.graphics.vector.f_2 icon = ComposeSupport.getArrowBackIcon();
                    String description = UiHelpers.getStringCompose(composer, StringIds2.back);
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    X_2.b(icon, description, null, ((ColorCollection) composerImpl.j(ColorLocals.LOCAL_COLORS)).textAndIconsSecondaryText, composerImpl, 0, 4);
                } else {
                    ((androidx.compose.runtime.p_2) composer).V();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
