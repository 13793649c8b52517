package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription;

import androidx.compose.runtime.Z_2;

/**
 * A zero-argument action over one boolean state holder. The kind fixed at construction decides
 * what a() does.
 */
public final class BooleanStateAction implements k8.a_2 {
    public final int kind;
    public final Z_2 state;

    public BooleanStateAction(Z_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Kinds 0 and 1 reset the flag, 2 toggles it, 3 reads it negated, others read it
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return X7.h_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return X7.h_2.a;
            case 2:
                Z_2 toggled = this.state;
                toggled.setValue(Boolean.valueOf(!((Boolean) toggled.getValue()).booleanValue()));
                return X7.h_2.a;
            case 3:
                // Both read kinds unbox the stored value, so a null in the holder throws.
                return Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue());
            default:
                return (Boolean) this.state.getValue();
        }
    }
}
