/*
 * Acts as the body of a composable lambda: Compose calls invoke with a Composer and an int of
 * changed flags, both passed as Object. ThemedPreview builds it with kind 0 around its content, so
 * MaterialTheme encloses whatever ThemedContent provides. Each branch skips to the group end when
 * recomposition allows it and otherwise emits its UI. Both branches return Unit.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.dordarix.vpn.ui.util.ComposeJvm;

import functions.ComposableFunction;

/**
 * kind 0 hands content to MaterialTheme. Any other kind emits a padded node laid out with
 * BoxKt.maybeCachedBoxMeasurePolicy and runs content inside it, with changed set to 0.
 */
public final class PreviewSurfaceLambda implements ComposableFunction {
    /**
     * Fixed at construction. Only 0 selects the MaterialTheme branch; every other value takes the
     * default branch.
     */
    public final int kind;
    public final ComposableLambda content;

    /**
     * Note the parameter order: content comes first and kind second.
     */
    public PreviewSurfaceLambda(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * The Object arguments are cast to Composer and Number inside each branch. Any other types
     * would fail with ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The skip path needs the low two bits of changed to be exactly 2, as with 2 or 6,
                // and getSkipping() to be true. Values such as 1 or 3 always take the other branch.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    Composer composerImpl = composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // The three nulls together with mask 7 leave the first three MaterialTheme
                    // parameters at their defaults, and content becomes its body.
                    MaterialThemeKt.MaterialTheme(null, null, null, (Function2) this.content, composer, 0, 7);
                }
                return Unit.INSTANCE;
            default:
                Composer boxComposer = (Composer) composerObject;
                int boxChanged = ((Number) changedObject).intValue();
                if ((boxChanged & 3) == 2 && boxComposer.getSkipping()) {
                    Composer skippingComposer = boxComposer;
                    skippingComposer.skipToGroupEnd();
                } else {
                    // 80 is passed as the first padding value and the other three are passed as 0.
                    Modifier paddedModifier = ComposeJvm.padding(Modifier.Companion, 80, 0.0f, 0.0f, 0.0f, 14);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    Composer boxComposerImpl = boxComposer;
                    // The composer's long composite key hash is folded to an int with
                    // Long.hashCode before updaterInit hands it to the node.
                    int compositeKeyHash = Long.hashCode(boxComposerImpl.getCompositeKeyHashCode());
                    // The current composition locals are captured here and are later set on the
                    // node.
                    CompositionLocalMap localMap = boxComposerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(boxComposer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Order matters here. The four Updater steps follow the create-or-reuse step
                    // chosen by getInserting(), and content runs after them and before endNode().
                    boxComposerImpl.startReusableNode();
                    if (boxComposerImpl.getInserting()) {
                        boxComposerImpl.createNode(constructor);
                    } else {
                        boxComposerImpl.useNode();
                    }
                    ComposeJvm.updaterSet(boxComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJvm.updaterSet(boxComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJvm.updaterInit(boxComposer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJvm.updaterReconcile(boxComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJvm.updaterSet(boxComposer, modifier, ComposeUiNode.Companion.getSetModifier());
                    // The boxed 0 is passed to content as its changed flags.
                    Integer zero = 0;
                    this.content.invoke(boxComposer, zero);
                    // Closes the node opened by startReusableNode. Whatever content emitted
                    // between the two calls becomes that node's children.
                    boxComposerImpl.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
