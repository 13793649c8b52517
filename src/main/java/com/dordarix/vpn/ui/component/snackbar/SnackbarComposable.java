package com.dordarix.vpn.ui.component.snackbar;

import androidx.compose.material3.l1;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.h_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.o_2;

import com.dordarix.vpn.ui.component.ButtonsKt;

import app.text.style.Q_2;

import y.F_2;
import y.k0_2;
import y.l0_2;
import y.m0_2;
import y.p0_2;
import y.z0_2;

/**
 * The types held in extra and text depend on variant. Variant 0 expects a String text and a k8.a_2
 * extra. Variant 1 expects a Z_2 extra with Boolean values. Every other variant expects a Z_2 text
 * and a k8.a_2 extra. A mismatch throws ClassCastException in d.
 */
public final class SnackbarComposable implements k8.e_2 {

    // 0: message with optional action, 1: label text, 2: clear button
    public final int variant;
    public final Object extra;
    public final String message;
    public final Object text;

    /**
     * Any variant other than 0 or 1 takes the default branch. That branch casts the String text to
     * Z_2, so this constructor only fits variants 0 and 1.
     */
    public SnackbarComposable(int variant, Object extra, String message, String text) {
        this.variant = variant;
        this.message = message;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Always selects the default branch. The Z_2 is stored in text and the callback in extra.
     */
    public SnackbarComposable(String message, k8.a_2 onClear, Z_2 visibleState) {
        this.variant = 2;
        this.message = message;
        this.extra = onClear;
        this.text = visibleState;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                k_2 composer = (k_2) obj;
                // The body runs unless the low two bits equal 2 and E() is true. In that case only
                // V() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !((p_2) composer).E()) {
                    F_2 fillModifier = p0_2.a;
                    // The same 8 is used for the outer padding and for the padding around the
                    // message.
                    float dp = 8;
                    o_2 paddedModifier = y.b_2.t(fillModifier, dp);
                    l0_2 columnMeasurePolicy = k0_2.a(y.k_2.a, androidx.compose.ui.c_2.B, composer, 0);
                    p_2 composerImpl = (p_2) composer;
                    int hashCode = Long.hashCode(composerImpl.T);
                    n0_2 compositionLocalMap = composerImpl.l();
                    o_2 modifierNode = androidx.compose.ui.a_2.c(composer, paddedModifier);
                    k8.a_2 factory = f_2.b;
                    // f0 opens the node and p(true) at the end closes it. The S check, the q_2
                    // setters and the children must stay between them.
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.p0();
                    }
                    q_2.I(composer, columnMeasurePolicy, f_2.f);
                    q_2.I(composer, compositionLocalMap, f_2.e);
                    q_2.y(composer, hashCode, f_2.g);
                    q_2.E(composer, f_2.h);
                    q_2.I(composer, modifierNode, f_2.d);
                    o_2 weightedPadding = y.b_2.t(m0_2.a(y.n0_2.a, 1.0f), dp);
                    Z3.a_2 themeColors = (Z3.a_2) composerImpl.j(Z3.b_2.b);
                    long buttonTopBackground = themeColors.c;
                    Q_2 buttonStyle = a4.a_2.K;
                    l1.b(this.message, weightedPadding, buttonTopBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 1572864, 65528);
                    // This b0 pairs with the p(false) after the optional button.
                    composerImpl.b0(9692433);
                    // The button appears only when both the label and the callback are non-null.
                    // Either one alone shows just the message.
                    if (this.text != null && this.extra != null) {
                        h_2 endAlignment = androidx.compose.ui.c_2.C;
                        z0_2 alignmentModifier = new z0_2(endAlignment);
                        ButtonsKt.textButton((String) this.text, (k8.a_2) this.extra, alignmentModifier, false, false, false, false, 0L, 0L, 0L, 0L, 0L, buttonStyle, 0.0f, composer, 0, 384, 12280);
                    }
                    composerImpl.p(false);
                    composerImpl.p(true);
                } else {
                    ((p_2) composer).V();
                    return X7.h_2.a;
                }
                return X7.h_2.a;
            }
            case 1: {
                k_2 composer = (k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((p_2) composer).E()) {
                    // message must be non-null here. Style E applies when the message is non-empty
                    // or the state is true. Otherwise style n applies.
                    Q_2 style = this.message.length() > 0 || ((Boolean) ((Z_2) this.extra).getValue()).booleanValue() ? a4.a_2.E : a4.a_2.n;
                    long contentColor;
                    // A true state uses theme color c and a false state uses color d. Each branch
                    // has its own b0 key.
                    if (((Boolean) ((Z_2) this.extra).getValue()).booleanValue()) {
                        ((p_2) composer).b0(-403061974);
                        p_2 composerImpl = (p_2) composer;
                        contentColor = ((Z3.a_2) composerImpl.j(Z3.b_2.b)).c;
                        composerImpl.p(false);
                    } else {
                        ((p_2) composer).b0(-403059636);
                        p_2 composerImpl = (p_2) composer;
                        contentColor = ((Z3.a_2) composerImpl.j(Z3.b_2.b)).d;
                        composerImpl.p(false);
                    }
                    l1.b((String) this.text, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                } else {
                    ((p_2) composer).V();
                    return X7.h_2.a;
                }
                return X7.h_2.a;
            }
            default: {
                k_2 composer = (k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((p_2) composer).E()) {
                    // The clear button appears only while the state is true and the message is
                    // non-empty. An empty message hides it whatever the state.
                    if (((Boolean) ((Z_2) this.text).getValue()).booleanValue() && this.message.length() > 0) {
                        androidx.compose.material3.d_2.h((k8.a_2) this.extra, null, false, null, null, v3.f_2.c, composer, 196608, 30);
                    }
                } else {
                    ((p_2) composer).V();
                    return X7.h_2.a;
                }
                return X7.h_2.a;
            }
        }
    }
}
