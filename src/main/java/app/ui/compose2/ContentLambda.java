package app.ui.compose2;

import androidx.compose.foundation.text.l_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.focus.w_2;
import androidx.compose.ui.layout.J_2;
import androidx.compose.ui.layout.t_2;
import androidx.compose.ui.o_2;

import com.dordarix.vpn.domain.model.user.ShortcutName;

import java.util.List;

import feedback.SendIssueState;
import app.shortcut.ShortcutCallback;
import app.subscription.SubscriptionState;
import app.ui.helpers.AppUtils;
import app.ui.util.AppHelpers;
import app.ui.util2.UiHelpers;
import pridanix.tv.ui.screens.home.compose.HomeScreenKt;
import com.dordarix.vpn.ui.component.ConnectionComponentsKt;

/**
 * One k8.e_2 shared by several composable calls. switchId picks the call made in d and how the
 * five stored objects are cast, so field names do not describe every branch. In case 3, for
 * example, the three leading actions come from onClick, state and content.
 */
public final class ContentLambda implements k8.e_2 {
    public final int switchId;
    public final Object state;
    public final Object content;
    public final Object provider;
    public final Object onClick;
    public final Object modifier;

    /**
     * The changed argument is accepted but never stored. Each branch passes its own constant to
     * q_2.M instead.
     */
    public ContentLambda(k8.a_2 onClick, k8.a_2 state, Object content, Object provider, o_2 modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.onClick = onClick;
        this.state = state;
        this.content = content;
        this.provider = provider;
        this.modifier = modifier;
    }

    public ContentLambda(Object state, Object content, k8.c_2 provider, Object onClick, Object modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.state = state;
        this.content = content;
        this.provider = provider;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * Always sets switchId 1. That is the only branch that builds its own node rather than
     * delegating to another composable.
     */
    public ContentLambda(o_2 modifier, Z_2 state, androidx.compose.runtime.internal.a_2 content,
            androidx.compose.foundation.text.contextmenu.provider.c_2 provider, k8.a_2 onClick) {
        this.switchId = 1;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.provider = provider;
        this.onClick = onClick;
    }

    @Override
    public final Object d(Object object1, Object object3) {
        // Any switchId without a case runs the default SubscriptionList branch. A stored object of
        // the wrong type fails with ClassCastException only here, at call time, not in the
        // constructor.
        switch (this.switchId) {
            case 1: {
                p_2 composer = (p_2) ((k_2) object1);
                int intValue = ((Integer) object3).intValue();
                // The low two bits of the second argument equal to 2 make z false. z and the low
                // bit then decide through S whether the body runs or V is called instead.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.S(i, z)) {
                    // The l_2 wrapping state is created only when P returns the j.a sentinel, and
                    // m0 stores it. Later passes reuse the same lambda, so layoutModifier keeps
                    // the same argument.
                    Object remembered = composer.P();
                    j empty = j.a;
                    if (remembered == empty) {
                        remembered = new l_2((Z_2) this.state, 4);
                        composer.m0(remembered);
                    }
                    k8.c_2 lambda = (k8.c_2) remembered;
                    o_2 layoutModifier = t_2.o((o_2) this.modifier, lambda);
                    J_2 measurePolicy = y.o_2.d(androidx.compose.ui.c_2.c, true);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    n0_2 localMap = composer.l();
                    o_2 materialized = androidx.compose.ui.a_2.c(composer, layoutModifier);
                    androidx.compose.ui.node.g_2.j.getClass();
                    k8.a_2 factory = androidx.compose.ui.node.f_2.b;
                    // The f0 call here and p(true) after the children bracket this node and must
                    // stay paired. k(factory) runs only when composer.S is set; otherwise p0 is
                    // called.
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f);
                    q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e);
                    q_2.y(composer, compositeKeyHash, androidx.compose.ui.node.f_2.g);
                    q_2.E(composer, androidx.compose.ui.node.f_2.h);
                    q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d);
                    ((androidx.compose.runtime.internal.a_2) this.content).d(composer, 0);
                    ((androidx.compose.foundation.text.contextmenu.provider.c_2) this.provider).b((k8.a_2) this.onClick, composer, 6);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return X7.h_2.a;
            }

            case 3: {
                int flags = q_2.M(24577);
                k8.a_2 trailingAction = (k8.a_2) this.provider;
                o_2 modifierValue = (o_2) this.modifier;
                ConnectionComponentsKt.ConnectionActions((k8.a_2) this.onClick, (k8.a_2) this.state, (k8.a_2) this.content, trailingAction, modifierValue, (k_2) object1, flags);
                return X7.h_2.a;
            }

            case 4: {
                int flags = q_2.M(1);
                ShortcutCallback callback = (ShortcutCallback) this.onClick;
                androidx.compose.ui.l_2 modifierValue = (androidx.compose.ui.l_2) this.modifier;
                AppHelpers.ShortcutItem((SendIssueState) this.state, (ShortcutName) this.content, (k8.c_2) this.provider, callback, modifierValue, (k_2) object1, flags);
                return X7.h_2.a;
            }

            case 0: {
                int flags = q_2.M(24577);
                k8.a_2 clickAction = (k8.a_2) this.onClick;
                o_2 modifierValue = (o_2) this.modifier;
                AppUtils.SelectionList((String) this.state, (List) this.content, (k8.c_2) this.provider, clickAction, modifierValue, (k_2) object1, flags);
                return X7.h_2.a;
            }

            case 2: {
                int flags = q_2.M(3457);
                w_2 firstFocus = (w_2) this.content;
                w_2 secondFocus = (w_2) this.provider;
                o_2 modifierValue = (o_2) this.modifier;
                HomeScreenKt.HomeActionButtons((k8.a_2) this.onClick, (k8.a_2) this.state, firstFocus, secondFocus, modifierValue, (k_2) object1, flags);
                return X7.h_2.a;
            }

            default: {
                int flags = q_2.M(1);
                k8.a_2 firstAction = (k8.a_2) this.onClick;
                // The second action for SubscriptionList is read from the modifier field.
                k8.a_2 secondAction = (k8.a_2) this.modifier;
                UiHelpers.SubscriptionList((SubscriptionState) this.state, (List) this.content, (k8.c_2) this.provider, firstAction, secondAction, (k_2) object1, flags);
                return X7.h_2.a;
            }
        }
    }
}
