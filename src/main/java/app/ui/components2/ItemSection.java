/*
 * Renders an item card by driving the Compose Composer directly. Variant 0 emits a full-width
 * column with 24 padding holding the title, the subtitle and one full-width button labelled
 * caption that runs onClick. Any other variant draws a surface with 20 rounded corners and the
 * theme table background. Its content is a remembered lambda built from a new ItemSection with
 * variant 0 and the same texts and callback. Both branches skip when Compose allows and return
 * Unit.
 */
package app.ui.components2;

import kotlin.Unit;
import functions.ActionFunction;
import functions.ComposableFunction;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.typography.TypographyStyles;
import app.ui.compose3.ComposeSupportNodes;
import com.dordarix.vpn.ui.features.map.MapComposeJvm;
import com.dordarix.vpn.ui.util.ComposeJvm;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;

public final class ItemSection implements ComposableFunction {

    /**
     * 0 draws the bare column; any other value draws the rounded surface around a variant 0 copy.
     */
    public final int variant;

    public final String title;

    public final String subtitle;

    public final String caption;

    /**
     * Cast to kotlin.jvm.functions.Function0 for the button, so it must also implement Function0
     * or drawing throws ClassCastException.
     */
    public final ActionFunction onClick;

    /**
     * variant is the last constructor argument here even though it is the first field; the surface
     * branch passes 0 in that position.
     */
    public ItemSection(String title, String subtitle, String caption, ActionFunction onClick, int variant) {

        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onClick = onClick;
    }

    /**
     * Receives the Composer and the changed bitmask as objects and casts both; each branch returns
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {

        switch (variant) {
            case 0: {

                Composer composer2 = (Composer) composer;

                // With the low two bits of changed equal to 2 and skipping allowed, the group is
                // skipped. For example, changed = 2 gives 2 & 3 = 2.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {

                    var modifier = Modifier.Companion;

                    // Full width with 24 of padding, materialized below into the modifier stored
                    // on the column node, whose children stack from the top at the start edge.
                    var reserveModifier = ComposeJvm.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 24);
                    var column = ComposeSupportNodes.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    var density1 = composer2.getCurrentCompositionLocalMap();
                    var materialized = ComposedModifierKt.materializeModifier(composer2, reserveModifier);
                    var factory = ComposeUiNode.Companion;
                    factory.getClass();
                    var function0 = ComposeSupportNodes.constructor();

                    // Opens the column node that the endNode below closes; the texts, spacers and
                    // button emitted between them become its children.
                    composer2.startReusableNode();

                    // A new node is built from the constructor factory on first composition and
                    // reused on recomposition.
                    if (composer2.getInserting()) {
                        composer2.createNode(function0);
                    } else {
                        composer2.useNode();
                    }

                    // Measure policy, composition locals, key hash, the deactivated-node assertion
                    // and the modifier are applied to the node in this order.
                    ComposeJvm.updaterSet(composer2, column, ComposeSupportNodes.setMeasurePolicy());
                    {
                        ComposeJvm.updaterSet(composer2, density1, ComposeSupportNodes.setResolvedCompositionLocals());
                        {
                            ComposeJvm.updaterInit(composer2, Integer.valueOf(keyHash), ComposeSupportNodes.setCompositeKeyHash());
                            {
                                ComposeJvm.updaterReconcile(composer2, ComposeSupportNodes.applyOnDeactivatedNodeAssertion());

                                {
                                    ComposeJvm.updaterSet(composer2, materialized, ComposeSupportNodes.setModifier());

                                    {
                                        var targetState = ThemeLocals.LocalColors;
                                        var colors = ((ColorCollection) composer2.consume(targetState));

                                        // The title uses the secondary text color with the 24sp
                                        // style; the subtitle repeats that color with
                                        // textStyle14SpTwo, and 16 spacers separate title,
                                        // subtitle and button.
                                        ComposeJvm.Text(
                                                title,
                                                null,
                                                colors.textAndIconsSecondaryText,
                                                null,
                                                TypographyStyles.textStyle24Sp,
                                                composer2,
                                                0);

                                        ComposeSupportNodes.spacer(composer2, MapComposeJvm.heightDp(modifier, 16));

                                        ComposeJvm.Text(
                                                subtitle,
                                                null,
                                                ((ColorCollection) composer2.consume(targetState))
                                                        .textAndIconsSecondaryText,
                                                null,
                                                TypographyStyles.textStyle14SpTwo,
                                                composer2,
                                                0);

                                        ComposeSupportNodes.spacer(composer2, MapComposeJvm.heightDp(modifier, 16));

                                        // The full-width button labelled caption runs onClick and
                                        // passes false, 0L, null and 0f for its remaining
                                        // arguments, with the trailing ints 384, 0 and 16376.
                                        ConnectionComponentsKt.ActionButton(
                                                caption,
                                                (kotlin.jvm.functions.Function0) onClick,
                                                SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                                false,
                                                false,
                                                false,
                                                false,
                                                0L,
                                                0L,
                                                0L,
                                                0L,
                                                0L,
                                                null,
                                                0f,
                                                composer2,
                                                384,
                                                0,
                                                16376);
                                    }

                                    // Closes the node only on the non-skipping path, keeping it
                                    // paired with startReusableNode.
                                    composer2.endNode();
                                }
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            default: {

                Composer composer2 = (Composer) composer;

                // Same skip test as variant 0.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Wraps the variant 0 content in a rounded container.
                    var shape = MapComposeJvm.roundedCornerShape(20);
                    var targetState = ThemeLocals.LocalColors;
                    var composerImpl = composer2;

                    // The surface gets the rounded shape, the table background from LocalColors,
                    // 0L and 8, and content from rememberComposableLambda under key -835081290.
                    // The inner ItemSection has variant 0, so it draws the column rather than
                    // another surface.
                    ComponentsJvm.surface(
                            null,
                            shape,
                            ((ColorCollection) composerImpl.consume(targetState)).backgroundBgForTables,
                            0L,
                            8,
                            0.0F,
                            null,
                            (kotlin.jvm.functions.Function2) ComposeSupportNodes.rememberComposableLambda(
                                    -835081290,
                                    new ItemSection(title, subtitle, caption, onClick, 0),
                                    composerImpl),
                            composerImpl,
                            12607488);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
