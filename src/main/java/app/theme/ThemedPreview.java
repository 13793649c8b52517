package app.theme;

import androidx.compose.foundation.i;
import androidx.compose.runtime.U0_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.runtime.t0;

import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.h_2;

import lambdas.ComposableLambdas;

public abstract class ThemedPreview {
    public static final O_2 sharedState = h_2.c(null);

    public static final void ThemedContent(boolean darkTheme, androidx.compose.runtime.internal.a_2 content, k_2 composer, int changed) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.d0(1316161331);
        // 0x13 is 19, and bit 1 is forced on, so the test holds only when bit 0 is clear and bit 4
        // is set. For example, changed 16 gives 18 and may skip, while 17 gives 19 and does not.
        if (((changed | 2) & 0x13) == 18 && composerImpl.E()) {
            composerImpl.V();
        } else {
            composerImpl.X();
            // Unless bit 0 is set and B() is false, darkTheme is replaced by i.s(composerImpl).
            // The restart lambda below captures that replaced value.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
            } else {
                darkTheme = i.s(composerImpl);
            }
            composerImpl.q();
            composerImpl.b0(5004770);
            boolean invalid = composerImpl.g(darkTheme);
            Object remembered = composerImpl.P();
            // The collection is rebuilt only when darkTheme changed or nothing has been stored
            // yet.
            if (invalid || remembered == j.a) {
                remembered = q_2.A(darkTheme ? ThemeColors.darkColorCollection : ThemeColors.lightColorCollection);
                composerImpl.m0(remembered);
            }
            U0_2 colorState = (Z_2) remembered;
            composerImpl.p(false);
            q_2.a(UnregisterListenerAction.localColorCollection.a((ColorCollection) colorState.getValue()), ComposableLambdas.remember(-2134492173, new PreviewSurfaceLambda(content, 0), composerImpl), composerImpl, 56);
        }
        t0 restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ThemedContentLambda(darkTheme, content, changed, 0);
        }
    }
}
