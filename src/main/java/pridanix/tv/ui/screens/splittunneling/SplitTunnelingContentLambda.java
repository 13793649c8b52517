package pridanix.tv.ui.screens.splittunneling;

import androidx.compose.material3.w1_2;
import androidx.compose.material3.x1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.B_2;
import androidx.compose.ui.graphics.t_2;
import androidx.tv.material3.l0_2;

import com.google.firebase.perf.util.j;

import kotlin.Unit;

import functions.ComposableFunction;

import app.ids.StringIds2;

import text.TextWeight;

import app.util2.UiHelpers;

/**
 * Two shared instances told apart by classId: 0 builds the top bar, and 1 (the default branch)
 * builds the title text.
 */
public final class SplitTunnelingContentLambda implements ComposableFunction {
    public static final SplitTunnelingContentLambda topBarLambda;
    public static final SplitTunnelingContentLambda textLambda;
    public final int classId;

    static {
        // SplitTunnelingLambdas reads both fields during its own static initialization.
        topBarLambda = new SplitTunnelingContentLambda(0);
        textLambda = new SplitTunnelingContentLambda(1);
    }

    public SplitTunnelingContentLambda(final int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                androidx.compose.runtime.Composer composerImpl;
                // Low bits of 2 mean unchanged. V runs only if E also returns true; otherwise the
                // body composes.
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    final String title = UiHelpers.getStringCompose(composer, StringIds2.exclude_apps_from_vpn);
                    final TextWeight weight = TextWeight.EMPHASIZED;
                    l0_2.b(title, null, t_2.e, j.p(16), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131026);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The bar's content is SplitTunnelingLambdas.textLambda, which wraps the
                    // classId 1 instance, so this branch also composes the title text.
                    androidx.compose.material3.h_2.b(SplitTunnelingLambdas.textLambda, null, null, null, 0.0F, null,
                            w1_2.a(x1_2.a(composer), B_2.d(4279703322L)), composer, 6, 190);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
