/*
 * Wraps a boolean MutableState as a no-argument function whose behaviour is fixed by kind at
 * construction.
 */
package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import androidx.compose.runtime.MutableState;

public final class BooleanStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public BooleanStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Kinds 0 and 1 reset the flag, 2 toggles it, 3 reads it negated, others read it
    @Override
    public final Object invoke() {
        // Writing kinds return Unit and reading kinds return a Boolean. For example, with the
        // state true, kind 2 stores false and kind 3 returns false.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                MutableState toggled = this.state;
                // Unboxing here and in kind 3 needs the state to hold a non-null Boolean.
                toggled.setValue(Boolean.valueOf(!((Boolean) toggled.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 3:
                return Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue());
            default:
                return (Boolean) this.state.getValue();
        }
    }
}
