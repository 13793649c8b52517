package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.material3.B1_2;
import androidx.compose.material3.l1;
import androidx.compose.material3.z1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;

import kotlin.NoWhenBranchMatchedException;

import app.ids.StringIds2;
import app.util2.UiHelpers;

import y.k0_2;
import y.l0_2;

/**
 * Tab label: the leaks title with its count, or the archive title.
 */
public final class EmailDetailsTabContent implements k8.e_2 {

    public final AlertsAndHistoryViewModel.EmailDetailsTab tab;
    public final AlertsAndHistoryUiState state;

    public EmailDetailsTabContent(AlertsAndHistoryViewModel.EmailDetailsTab tab, AlertsAndHistoryUiState state) {
        this.tab = tab;
        this.state = state;
    }

    @Override
    public Object d(Object composerObj, Object flags) {
        k_2 composer = (k_2) composerObj;
        if ((((Number) flags).intValue() & 3) == 2 && ((p_2) composer).E()) {
            ((p_2) composer).V();
        } else {

            // Only LEAKS and ARCHIVE draw a label. Any other value closes its group and throws
            // NoWhenBranchMatchedException.
            switch (tab) {
                case LEAKS: {
                    p_2 rc = (p_2) composer;
                    rc.b0(-1422576250);
                    androidx.compose.ui.l_2 modifier = androidx.compose.ui.l_2.b;
                    // LEAKS places the title and the count side by side inside one row node.
                    l0_2 rowMeasure = k0_2.a(y.k_2.a, androidx.compose.ui.c_2.B, (k_2) rc, 0);
                    int hash = Long.hashCode(rc.T);
                    n0_2 compMap = rc.l();
                    androidx.compose.ui.o_2 mod = androidx.compose.ui.a_2.c((k_2) rc, modifier);
                    androidx.compose.ui.node.g_2.j.getClass();
                    k8.a_2 factory = androidx.compose.ui.node.f_2.b;
                    rc.f0();
                    // create the node when inserting, otherwise reuse the existing one
                    if (rc.S) {
                        rc.k(factory);
                    } else {
                        rc.p0();
                    }
                    // rowMeasure, compMap, hash and mod are written only after the node has been
                    // created or reused, never before.
                    q_2.I((k_2) rc, rowMeasure, androidx.compose.ui.node.f_2.f);
                    q_2.I((k_2) rc, compMap, androidx.compose.ui.node.f_2.e);
                    q_2.y((k_2) rc, hash, androidx.compose.ui.node.f_2.g);
                    q_2.E((k_2) rc, androidx.compose.ui.node.f_2.h);
                    q_2.I((k_2) rc, mod, androidx.compose.ui.node.f_2.d);

                    l1.b(
                            UiHelpers.getStringCompose((k_2) rc, StringIds2.leaks),
                            null, 0, 0, null, null, null, 0, null, null, 0,
                            0, false, 0, 0, null, null, (k_2) rc, 0, 0, 131070);

                    rc.b0(-1651904745);
                    // The count appears only when above zero, with a leading space, so 3 renders
                    // as " 3". A count of zero or below shows the title alone.
                    if (state.leaksCount > 0) {
                        l1.b(
                                " " + state.leaksCount,
                                null,
                                ((androidx.compose.material3.x_2) rc.j(androidx.compose.material3.z_2.a)).w,
                                0, null, null, null, 0, null, null, 0, 0, false, 0, 0,
                                null, ((z1_2) rc.j(B1_2.a)).k, (k_2) rc, 0, 0, 65530);
                    }

                    // Closes, in reverse order, the count group, the row node and the LEAKS group
                    // opened above.
                    rc.p(false);
                    rc.p(true);
                    rc.p(false);
                    break;
                }

                case ARCHIVE: {
                    p_2 rc = (p_2) composer;
                    rc.b0(-1421879990);
                    l1.b(
                            UiHelpers.getStringCompose((k_2) rc, StringIds2.archive),
                            null, 0, 0, null, null, null, 0, null, null, 0,
                            0, false, 0, 0, null, null, (k_2) rc, 0, 0, 131070);
                    rc.p(false);
                    break;
                }

                default: {
                    p_2 rc = (p_2) composer;
                    rc.b0(508297803);
                    // The group is closed before throwing so that opens and closes stay balanced.
                    rc.p(false);
                    throw new NoWhenBranchMatchedException();
                }
            }
        }

        return X7.h_2.a;
    }
}
