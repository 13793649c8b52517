package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.U_2;

import app.ids.StringIds2;

import kotlin.collections.EmptyList;

/**
 * Six stateless bodies for the alerts screen, one per INSTANCE field. Index 5, and any unlisted
 * index, reaches default.
 */
public final class AlertsAndHistoryLambdas implements k8.e_2 {
    public static final AlertsAndHistoryLambdas INSTANCE;
    public static final AlertsAndHistoryLambdas INSTANCE$1;
    public static final AlertsAndHistoryLambdas INSTANCE$2;
    public static final AlertsAndHistoryLambdas INSTANCE$3;
    public static final AlertsAndHistoryLambdas INSTANCE$4;
    public static final AlertsAndHistoryLambdas INSTANCE$5;
    public final int index;

    static {
        INSTANCE = new AlertsAndHistoryLambdas(0);
        INSTANCE$1 = new AlertsAndHistoryLambdas(1);
        INSTANCE$2 = new AlertsAndHistoryLambdas(2);
        INSTANCE$3 = new AlertsAndHistoryLambdas(3);
        INSTANCE$4 = new AlertsAndHistoryLambdas(4);
        INSTANCE$5 = new AlertsAndHistoryLambdas(5);
    }

    public AlertsAndHistoryLambdas(final int index) {
        this.index = index;
    }

    @Override
    public final Object d(final Object arg, final Object changed) {
        final X7.h_2 unit = X7.h_2.a;
        switch (this.index) {
            default: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    // Message for the removal confirmation dialog.
                    l1.b(e1.f_2.x(composer, StringIds2.are_you_sure_you_want_to_remove_this_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 4: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    l1.b(e1.f_2.x(composer, StringIds2.remove_this_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                    // The early return means the icon cache below is only read or built when the
                    // body actually composes.
                    return unit;
                }
                // Builds the "Filled.MoreVert" icon once and caches it
                androidx.compose.ui.graphics.vector.f_2 moreVert = O2.a_2.c;
                if (moreVert == null) {
                    // The default size and the viewport are both 24 by 24, so path coordinates map
                    // one to one onto the icon's size.
                    final androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    final EmptyList emptyList = androidx.compose.ui.graphics.vector.E_2.a;
                    final U_2 fill = new U_2(androidx.compose.ui.graphics.t_2.b);
                    final B2.c_2 path = new B2.c_2(3);
                    // Each subpath traces a radius-2 dot at x=12. It starts at (12,8) for the dot
                    // centred at y=6; the next two are centred at y=12 and y=18.
                    path.l(12.0F, 8.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.n(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.n(-2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(0.9F, 2.0F, 2.0F, 2.0F);
                    path.b();
                    path.l(12.0F, 10.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(0.9F, 2.0F, 2.0F, 2.0F);
                    path.n(2.0F, -0.9F, 2.0F, -2.0F);
                    path.n(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.b();
                    path.l(12.0F, 16.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(0.9F, 2.0F, 2.0F, 2.0F);
                    path.n(2.0F, -0.9F, 2.0F, -2.0F);
                    path.n(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.b();
                    // All three subpaths are added as one path with the solid fill above.
                    androidx.compose.ui.graphics.vector.e_2.a(builder, path.c, fill);
                    moreVert = builder.b();
                    // The icon is cached only after build(), so a partly built icon is never
                    // stored.
                    O2.a_2.c = moreVert;
                }
                X_2.b(moreVert, e1.f_2.x(composer, StringIds2.more_options), null, 0L, composer, 0, 12);
                return unit;
            }
            case 2: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    // Unlike the other labels, the title passes p0.k_2.B as its font weight.
                    l1.b(e1.f_2.x(composer, StringIds2.alerts_and_history), null, 0L, 0L, null, p0.k_2.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return unit;
            }
            case 1: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    // Title of the remove-email dialog.
                    l1.b(e1.f_2.x(composer, StringIds2.remove_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 0: {
                final androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)arg;
                if ((0x3 & ((Number)changed).intValue()) == 0x2 && ((p_2)composer).E()) {
                    ((p_2)composer).V();
                }
                else {
                    // Same back icon and description as on the add-email screen.
                    X_2.b(O2.a_2.B(), e1.f_2.x(composer, StringIds2.back), null, 0L, composer, 0, 12);
                }
                return unit;
            }
        }
    }
}
