package app.ui.compose;

import actions.ActionWrapper;

import composition.LambdaFactory;

import common.UnitValue;

import androidx.compose.material3.d_2;
import androidx.compose.material3.h_2;
import androidx.compose.material3.o_2;
import androidx.compose.material3.w1_2;
import androidx.compose.material3.x1_2;
import androidx.compose.material3.x_2;
import androidx.compose.material3.z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.t_2;

import functions.ActionFunction;
import functions.ComposableFunction;

import com.dordarix.vpn.ui.features.profile.darkwebmonitor.DarkWebMonitorComposables;
import com.dordarix.vpn.ui.features.profile.securityscore.SecurityScoreComposableLambdas;

/**
 * kind picks one of six bodies, all wired to the same callback. 0 and 1 pass it to d_2.l with
 * lambdaOne or lambdaTwo. 2 and 3 use the dark-web-monitor content. 4 is the back button. Any
 * other value builds the title bar.
 */
public final class ScreenContentLambda implements ComposableFunction {
    public final ActionFunction callback;
    public final int kind;

    public ScreenContentLambda(int kind, ActionFunction actionFunction) {
        this.kind = kind;
        this.callback = actionFunction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        ActionFunction actionFunction = this.callback;
        k_2 composer = (k_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                // When the low two bits of changed equal 2 and E() returns true, the body calls
                // V() and draws nothing. Every case repeats this check.
                if ((changed & 3) != 2 || !((p_2) composer).E()) {
                    d_2.l(actionFunction, null, false, null, null, null, null, null, null, ComposableLambdas.lambdaOne, composer, 805306368, 510);
                    break;
                } else {
                    ((p_2) composer).V();
                    break;
                }
            case 1:
                if ((changed & 3) != 2 || !((p_2) composer).E()) {
                    d_2.l(actionFunction, null, false, null, null, null, null, null, null, ComposableLambdas.lambdaTwo, composer, 805306368, 510);
                    break;
                } else {
                    ((p_2) composer).V();
                    break;
                }
            case 2:
                if ((changed & 3) != 2 || !((p_2) composer).E()) {
                    p_2 composerImpl = (p_2) composer;
                    // Unlike cases 0, 1 and 3, this calls d_2.d and passes a value built with
                    // o_2.a from the z_2.a local. Its last argument is 494 rather than 510.
                    d_2.d(actionFunction, null, false, null, o_2.a(((x_2) composerImpl.j(z_2.a)).a, 0L, 0L, 0L, composer, 14), null, null, null, null, DarkWebMonitorComposables.darkWebTitleLambda, composer, 805306368, 494);
                    break;
                } else {
                    ((p_2) composer).V();
                    break;
                }
            case 3:
                if ((changed & 3) != 2 || !((p_2) composer).E()) {
                    d_2.l(actionFunction, null, false, null, null, null, null, null, null, DarkWebMonitorComposables.turnOffDescriptionLambda, composer, 805306368, 510);
                    break;
                } else {
                    ((p_2) composer).V();
                    break;
                }
            case 4:
                if ((changed & 3) != 2 || !((p_2) composer).E()) {
                    p_2 composerImpl = (p_2) composer;
                    composerImpl.b0(5004770);
                    boolean actionChanged = composerImpl.f(actionFunction);
                    Object value = composerImpl.P();
                    // A new ActionWrapper is created only when f(actionFunction) is true or P()
                    // returns j.a, and it is then stored with m0. Otherwise the instance from P()
                    // is reused, so the button keeps the same action object.
                    if (actionChanged || value == j.a) {
                        value = new ActionWrapper(13, actionFunction);
                        composerImpl.m0(value);
                    }
                    ActionFunction rememberedAction = (ActionFunction) value;
                    // This closes what b0(5004770) opened before the read and store above. Both
                    // calls must stay around that block.
                    composerImpl.p(false);
                    d_2.h(rememberedAction, null, false, null, null, SecurityScoreComposableLambdas.BACK_BUTTON_LAMBDA, composerImpl, 196608, 30);
                    break;
                } else {
                    ((p_2) composer).V();
                    break;
                }
            default:
                if ((changed & 3) != 2 || !((p_2) composer).E()) {
                    // The default case builds a fresh ScreenContentLambda(4) with the same
                    // callback and wraps it under key 1292125303. As a result, the back button and
                    // the title share one action.
                    h_2.b(SecurityScoreComposableLambdas.TITLE_LAMBDA, null, LambdaFactory.create(1292125303, new ScreenContentLambda(4, actionFunction), composer), null, 0.0f, null, w1_2.a(x1_2.a(composer), t_2.j_2), composer, 390, 186);
                    break;
                } else {
                    ((p_2) composer).V();
                    break;
                }
        }
        return unitValue;
    }
}
