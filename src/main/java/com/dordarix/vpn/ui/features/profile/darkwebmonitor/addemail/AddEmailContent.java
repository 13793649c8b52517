package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.material3.N_2;
import androidx.compose.material3.x_2;
import androidx.compose.material3.z_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.layout.J_2;
import androidx.compose.ui.o_2;

import com.dordarix.vpn.domain.model.SecurityScoreName;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.map.component.ServerIcons;

import app.ids.StringIds2;

import servers.ServerInfo;

import y.p0_2;

/**
 * One class serves several composable bodies. The index picks the body, and capture holds the
 * value that body reads, so its type depends on the index.
 */
public final class AddEmailContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final Object capture;

    public AddEmailContent(int index, Object capture) {
        this.index = index;
        this.capture = capture;
    }

    // The low two bits of "changed" equal 2 when nothing changed, so the group may be skipped
    @Override
    public final Object invoke(final Object arg, final Object changed) {
        // Any index outside 0 to 3 lands here. In that case capture must be a ServerInfo, which
        // may be null.
        switch (this.index) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    final ServerInfo serverInfo = (ServerInfo)this.capture;
                    // A null server emits no node at all, but the skip check above has still run.
                    if (serverInfo != null) {
                        final o_2 modifier = androidx.compose.ui.draw.f_2.b(p0_2.k(androidx.compose.ui.l_2.b, 44), B.f_2.a);
                        final J_2 measurePolicy = y.o_2.d(androidx.compose.ui.c_2.w, false);
                        final Composer composerImpl = (Composer)composer;
                        // The key hash, local map and materialized modifier are read before the
                        // node is started, so they can be written into it below.
                        final int keyHash = Long.hashCode(composerImpl.T);
                        final n0_2 localMap = composerImpl.getCurrentCompositionLocalMap();
                        final o_2 materialized = androidx.compose.ui.a_2.c(composer, modifier);
                        final kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.f_2.b;
                        composerImpl.startReusableNode();
                        // Create a new layout node while inserting, otherwise reuse the existing one
                        if (composerImpl.S) {
                            composerImpl.createNode(factory);
                        }
                        else {
                            composerImpl.useNode();
                        }
                        // These setters run on every pass, whether the node was just created or
                        // reused. A reused node therefore always gets the current policy, locals,
                        // key hash and modifier.
                        q_2.I(composer, measurePolicy, androidx.compose.ui.node.f_2.f);
                        q_2.I(composer, localMap, androidx.compose.ui.node.f_2.e);
                        q_2.y(composer, keyHash, androidx.compose.ui.node.f_2.g);
                        q_2.E(composer, androidx.compose.ui.node.f_2.h);
                        q_2.I(composer, materialized, androidx.compose.ui.node.f_2.d);
                        ServerIcons.ServerIcon(null, serverInfo.icon, null, null, null, 36, false, 0L, 0L, 0.0f, composer, 199680, 981);
                        ((Composer)composer).endNode();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // capture must be a SecurityScoreName. Its value goes through the same string
                    // lookup as the StringIds2 ids elsewhere.
                    final String stringCompose = e1.f_2.x(composer, ((SecurityScoreName)this.capture).getValue());
                    final p0.k_2 weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    final ProvidableCompositionLocal colorsLocal = z_2.a;
                    // The text colour is read from the colours held in z_2.a, so the title follows
                    // the current theme.
                    ComposeJvm.Text(stringCompose, null, ((x_2)((Composer)composer).consume(colorsLocal)).o, weight, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // capture must be an AutoConnectNetworkType. A different type fails the cast
                    // at composition time.
                    ComposeJvm.Text(e1.f_2.x(composer, ((AutoConnectNetworkType)this.capture).getTitle()), null, null, null, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // capture must be a Z_2 whose value is a Boolean, otherwise the cast throws.
                    N_2.a.a((Boolean)((Z_2)this.capture).getValue(), null, composer, 0, 2);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else if (((UiState)this.capture).isError) {
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.invalid_email_address, composer, 0), null, null, null, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
