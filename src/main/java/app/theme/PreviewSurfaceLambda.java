package app.theme;

import common.UnitValue;

import androidx.compose.material3.Z_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.layout.J_2;
import androidx.compose.ui.o_2;

import functions.ActionFunction;
import functions.ComposableFunction;

import layout.BoxPolicies;
import layout.LayoutModifiers;
import layout.ModifierExt;

/**
 * kind 0 hands content to Z_2.a. Any other kind emits a padded node laid out with
 * BoxPolicies.measurePolicy and runs content inside it, with changed set to 0.
 */
public final class PreviewSurfaceLambda implements ComposableFunction {
    public final int kind;
    public final androidx.compose.runtime.internal.a_2 content;

    public PreviewSurfaceLambda(androidx.compose.runtime.internal.a_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                k_2 composer = (k_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The skip path needs the low two bits of changed to be exactly 2, as with 2 or 6,
                // and E() to be true. Values such as 1 or 3 always take the other branch.
                if ((changed & 3) == 2 && ((p_2) composer).E()) {
                    p_2 composerImpl = (p_2) composer;
                    composerImpl.V();
                } else {
                    Z_2.a(null, null, null, this.content, composer, 0, 7);
                }
                return UnitValue.INSTANCE;
            default:
                k_2 boxComposer = (k_2) composerObject;
                int boxChanged = ((Number) changedObject).intValue();
                if ((boxChanged & 3) == 2 && ((p_2) boxComposer).E()) {
                    p_2 skippingComposer = (p_2) boxComposer;
                    skippingComposer.V();
                } else {
                    o_2 paddedModifier = ModifierExt.padding(LayoutModifiers.base, 80, 0.0f, 0.0f, 0.0f, 14);
                    J_2 measurePolicy = BoxPolicies.measurePolicy(androidx.compose.ui.c_2.c, false);
                    p_2 boxComposerImpl = (p_2) boxComposer;
                    int compositeKeyHash = Long.hashCode(boxComposerImpl.T);
                    n0_2 localMap = boxComposerImpl.l();
                    o_2 modifier = androidx.compose.ui.a_2.c(boxComposer, paddedModifier);
                    androidx.compose.ui.node.g_2.j.getClass();
                    ActionFunction constructor = androidx.compose.ui.node.f_2.b;
                    // Order matters here. The four q_2 setters follow the create-or-reuse step
                    // chosen by S, and content runs after them and before p(true).
                    boxComposerImpl.f0();
                    if (boxComposerImpl.S) {
                        boxComposerImpl.k(constructor);
                    } else {
                        boxComposerImpl.p0();
                    }
                    q_2.I(boxComposer, measurePolicy, androidx.compose.ui.node.f_2.f);
                    q_2.I(boxComposer, localMap, androidx.compose.ui.node.f_2.e);
                    q_2.y(boxComposer, compositeKeyHash, androidx.compose.ui.node.f_2.g);
                    q_2.E(boxComposer, androidx.compose.ui.node.f_2.h);
                    q_2.I(boxComposer, modifier, androidx.compose.ui.node.f_2.d);
                    Integer zero = 0;
                    this.content.invoke(boxComposer, zero);
                    boxComposerImpl.p(true);
                }
                return UnitValue.INSTANCE;
        }
    }
}
