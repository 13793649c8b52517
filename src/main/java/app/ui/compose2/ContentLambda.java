/*
 * Dispatches on switchId to compose one of six pieces of UI from five captured Object fields, as a
 * Function2 taking a Composer and an Integer. Case 1, which the third constructor always selects,
 * emits a layout node inline: it remembers a callback that stores the node's LayoutCoordinates in
 * a MutableState, builds or reuses the node, sets its measure policy, locals, key hash and
 * modifier, and composes content plus a context menu inside it. Cases 0, 2, 3, 4 and the default
 * each cast the fields and forward them to one composable with a constant passed through
 * updateChangedFlags.
 */
package app.ui.compose2;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.BoxKt;
import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

import com.dordarix.vpn.domain.model.user.ShortcutName;

import java.util.List;

import feedback.SendIssueState;
import app.ui.map.BaseUiState;
import billing.SubscriptionState;
import app.ui.helpers.AppUtils;
import app.support.AppHelpers;
import app.ui.util2.UiHelpers;
import pridanix.tv.ui.screens.home.compose.HomeScreenKt;
import com.dordarix.vpn.ui.component.ConnectionComponentsKtKt;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int switchId;
    /**
     * What each field holds depends on the branch, not its name: in case 3 state and content are
     * Function0 callbacks, in case 0 state is a String and content a List.
     */
    public final Object state;
    public final Object content;
    public final Object provider;
    public final Object onClick;
    public final Object modifier;

    /**
     * Its typed Function0 parameters match cases 2 and 3, which cast onClick and state to
     * Function0; content and provider stay untyped because case 2 needs FocusRequesters there and
     * case 3 needs Function0s.
     */
    public ContentLambda(kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 state, Object content, Object provider, Modifier modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.onClick = onClick;
        this.state = state;
        this.content = content;
        this.provider = provider;
        this.modifier = modifier;
    }

    /**
     * provider is typed Function1, matching cases 0, 4 and the default, all of which cast provider
     * to Function1.
     */
    public ContentLambda(Object state, Object content, kotlin.jvm.functions.Function1 provider, Object onClick, Object modifier, int changed, int _switch) {
        this.switchId = _switch;
        this.state = state;
        this.content = content;
        this.provider = provider;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * Fixes switchId to 1, the inline layout branch, with each argument already typed the way that
     * branch casts it.
     */
    public ContentLambda(Modifier modifier, MutableState state, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider provider, kotlin.jvm.functions.Function0 onClick) {
        this.switchId = 1;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.provider = provider;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object1, Object object3) {
        switch (this.switchId) {
            case 1: {
                Composer composer = (Composer) ((Composer) object1);
                int intValue = ((Integer) object3).intValue();
                // z is false only when the low two changed bits equal 2, as with 6 & 3 = 2; with 3
                // & 3 = 3 it is true. shouldExecute uses z and the low bit to decide whether the
                // body runs.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(z, i)) {
                    // The callback is made on first composition and stored in the slot table, so
                    // later recompositions at this position reuse the same lambda instance instead
                    // of building a new one.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = (kotlin.jvm.functions.Function1<androidx.compose.ui.layout.LayoutCoordinates, kotlin.Unit>) coords -> { ((MutableState) this.state).setValue(coords); return kotlin.Unit.INSTANCE; };
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function1 lambda = (kotlin.jvm.functions.Function1) remembered;
                    // Whenever the node's global position is reported, its LayoutCoordinates are
                    // written into state, so readers of that state see the latest position.
                    Modifier layoutModifier = OnGloballyPositionedModifierKt.onGloballyPositioned((Modifier) this.modifier, lambda);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), true);
                    // The 64-bit composite key hash is reduced to an int with Long.hashCode, the
                    // type the key-hash setter takes.
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, layoutModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be closed by the endNode below; on first insertion a
                    // new node is built from the ComposeUiNode constructor, otherwise the existing
                    // node at this slot is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are applied to the
                    // node before any child is emitted.
                    ComposeJvm.updaterSet(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvm.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvm.updaterInit(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvm.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvm.updaterSet(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    ((androidx.compose.runtime.internal.ComposableLambda) this.content).invoke(composer, 0);
                    ((androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider) this.provider).ContextMenu((kotlin.jvm.functions.Function0) this.onClick, composer, 6);
                    // Closing the node here makes the content lambda and the context menu emitted
                    // just above its children, laid out by the top-start box policy.
                    composer.endNode();
                } else {
                    // When the body does not run, the group's previous output is kept as it is.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
                kotlin.jvm.functions.Function0 trailingAction = (kotlin.jvm.functions.Function0) this.provider;
                Modifier modifierValue = (Modifier) this.modifier;
                // The four Function0 fields go out in the order onClick, state, content, provider,
                // not in their field order.
                ConnectionComponentsKtKt.AuthFooter((kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.state, (kotlin.jvm.functions.Function0) this.content, trailingAction, modifierValue, (Composer) object1, flags);
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BaseUiState callback = (BaseUiState) this.onClick;
                Modifier modifierValue = (Modifier) this.modifier;
                // Here state, content and onClick hold a SendIssueState, a ShortcutName and a
                // BaseUiState despite their names.
                AppHelpers.ReportIssueContent((SendIssueState) this.state, (ShortcutName) this.content, (kotlin.jvm.functions.Function1) this.provider, callback, modifierValue, (Composer) object1, flags);
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.onClick;
                Modifier modifierValue = (Modifier) this.modifier;
                AppUtils.countryDropdown((String) this.state, (List) this.content, (kotlin.jvm.functions.Function1) this.provider, clickAction, modifierValue, (Composer) object1, flags);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(3457);
                FocusRequester firstFocus = (FocusRequester) this.content;
                FocusRequester secondFocus = (FocusRequester) this.provider;
                Modifier modifierValue = (Modifier) this.modifier;
                HomeScreenKt.LoginSignUpButtons((kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.state, firstFocus, secondFocus, modifierValue, (Composer) object1, flags);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.onClick;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.modifier;
                // The modifier field carries the second Function0 callback here, and no Modifier
                // is passed.
                UiHelpers.SubscriptionList((SubscriptionState) this.state, (List) this.content, (kotlin.jvm.functions.Function1) this.provider, firstAction, secondAction, (Composer) object1, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
