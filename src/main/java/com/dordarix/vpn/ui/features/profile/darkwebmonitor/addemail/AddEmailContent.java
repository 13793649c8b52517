/*
 * Renders one of five small composable bodies from a single Function2 class, picked by the index
 * fixed at construction, with one captured value that the chosen branch casts to the type it
 * needs. Compose calls invoke with the Composer and a changed mask, and each branch first decides
 * whether it may skip. Index 0 shows an invalid-email message when the captured UI state reports
 * an error, and 1 shows a dropdown trailing icon driven by a boolean state. Indexes 2 and 3 show
 * the localized title of a network type or a security score name, and any other index draws a
 * circular server flag.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.addemail;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.dordarix.vpn.domain.model.SecurityScoreName;
import com.dordarix.vpn.domain.model.settings.AutoConnectNetworkType;
import com.dordarix.vpn.ui.features.map.component.MapComponentsKt;

import app.ids.StringIds2;

import com.dordarix.vpn.ui.features.map.MapComposeJvm;

import servers.ServerInfo;

/**
 * The creator must pair index and capture: index 0 needs a UIState, 1 a MutableState holding a
 * Boolean, 2 an AutoConnectNetworkType, 3 a SecurityScoreName, and any other index a ServerInfo or
 * null. A mismatch throws ClassCastException during composition.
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
        // Only 0 to 3 have their own cases, so for example 4 or -1 both fall to the default branch
        // and render the server flag.
        switch (this.index) {
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                // Both conditions must hold; a clean mask alone still runs the body when the
                // composer is not in a skippable state.
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    final ServerInfo serverInfo = (ServerInfo)this.capture;
                    // A null server emits no node at all, neither the circle nor the flag.
                    if (serverInfo != null) {
                        // The box is sized through sizeDp with 44 and clipped to a circle, so the
                        // flag inside shows through a round mask.
                        final Modifier modifier = ClipKt.clip(MapComposeJvm.sizeDp(Modifier.Companion, 44), RoundedCornerShapeKt.getCircleShape());
                        // Centers the single child; the false argument is Box's
                        // propagateMinConstraints, so the child is not forced up to the box's
                        // minimum size.
                        final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        final Composer composerImpl = (Composer)composer;
                        // The key hash and composition locals are read before startReusableNode,
                        // so they describe this position in the composition and can be applied to
                        // the node below.
                        final int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        final CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        final kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Opens a node that the endNode call at the end of this block closes;
                        // every path between the two must reach endNode, or the composer's group
                        // structure is left unbalanced.
                        composerImpl.startReusableNode();
                        // Create a new layout node while inserting, otherwise reuse the existing one
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        }
                        else {
                            composerImpl.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are all applied to the
                        // node before its child is composed, so the ServerIcon below is placed
                        // inside this circle.
                        ComposeJvm.updaterSet(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeJvm.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeJvm.updaterInit(composer, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeJvm.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeJvm.updaterSet(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // The flag resource id is the only value taken from serverInfo.
                        MapComponentsKt.ServerIcon(null, serverInfo.getFlagResId(), null, null, null, 36, false, 0L, 0L, 0.0f, composer, 199680, 981);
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
                    // getValue of the captured SecurityScoreName must be a string resource id,
                    // because it goes straight to stringResource.
                    final String stringCompose = StringResources_androidKt.stringResource(((SecurityScoreName)this.capture).getValue(), composer, 0);
                    final FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    final ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                    // The color comes from the ColorScheme read from the current composition
                    // local, so the title follows the active theme; the weight is semi-bold.
                    ComposeJvm.Text(stringCompose, null, ComposeJvm.onBackground((ColorScheme)((Composer)composer).consume(colorsLocal)), weight, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // The network type's getTitle supplies a string resource id; all style
                    // arguments are left null.
                    ComposeJvm.Text(StringResources_androidKt.stringResource(((AutoConnectNetworkType)this.capture).getTitle(), composer, 0), null, null, null, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // capture must be a MutableState whose value is a Boolean, otherwise the cast throws.
                    ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon((Boolean)((MutableState)this.capture).getValue(), null, composer, 0, 2);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)arg;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else if (((UIState)this.capture).isError()) {
                    // Runs only when isError is true; otherwise this branch emits nothing and the
                    // slot shows no message.
                    ComposeJvm.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.invalid_email_address, composer, 0), null, null, null, null, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
