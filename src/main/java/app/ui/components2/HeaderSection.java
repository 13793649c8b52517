/*
 * Renders a header card by driving the Compose Composer directly. Variant 0 emits one column node,
 * full width with 24 padding, holding the title, the subtitle and two full-width buttons: caption
 * runs onClick and detail runs onDetailClick. Every other variant draws a surface with 20 rounded
 * corners and the theme table background. That surface's content is a remembered lambda built from
 * a new HeaderSection with variant 0 and this instance's texts and callbacks. Both branches take
 * theme colors from ThemeLocals.LocalColors, skip work when Compose allows it, and return Unit.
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;

public final class HeaderSection implements ComposableFunction {

    /**
     * Chooses the branch in invoke: 0 draws the bare column, and any other value draws the rounded
     * surface that contains a variant 0 copy.
     */
    public final int variant;

    public final String title;

    public final String subtitle;

    public final String caption;

    public final String detail;

    /**
     * Cast to kotlin.jvm.functions.Function0 when handed to the first button, so the object passed
     * in must also implement Function0 or invoke throws ClassCastException.
     */
    public final ActionFunction onClick;

    /**
     * Same Function0 requirement as onClick, for the second button.
     */
    public final ActionFunction onDetailClick;

    public HeaderSection(
            int variant,
            String title,
            String subtitle,
            String caption,
            String detail,
            ActionFunction onClick,
            ActionFunction onDetailClick) {

        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.detail = detail;
        this.onClick = onClick;
        this.onDetailClick = onDetailClick;
    }

    /**
     * Compose calls this with the Composer and the changed bitmask as plain objects; both are cast
     * on entry, and each branch returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {

        switch (variant) {
            case 0: {

                Composer composer2 = (Composer) composer;

                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the whole group is skipped and no children are emitted. For example, changed = 6
                // gives 6 & 3 = 2.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    var modifier = Modifier.Companion;

                    // Full width plus 24 of padding; after materialization this becomes the
                    // modifier stored on the column node.
                    var reserveModifier = ComposeJvm.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 24);
                    var column = ComposeSupportNodes.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    // The key hash and current composition locals are captured before the node
                    // starts, then written into it by the updaters below.
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    var density1 = composer2.getCurrentCompositionLocalMap();
                    var materialized = ComposedModifierKt.materializeModifier(composer2, reserveModifier);
                    var factory = ComposeUiNode.Companion;
                    factory.getClass();
                    var function0 = ComposeSupportNodes.constructor();

                    // Opens the column node; it is matched by the endNode further down, and
                    // everything emitted in between becomes its children.
                    composer2.startReusableNode();

                    // On first composition the node is created with the constructor factory; on
                    // recomposition the existing node is reused instead.
                    if (composer2.getInserting()) {
                        composer2.createNode(function0);
                    } else {
                        composer2.useNode();
                    }

                    // Node properties are applied in a fixed order: measure policy, composition
                    // locals, composite key hash, the deactivated-node assertion, and finally the
                    // materialized modifier.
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
                                        // Colors come from the LocalColors composition local;
                                        // later children consume it again rather than reusing this
                                        // value.
                                        var colors = ((ColorCollection) composer2.consume(targetState));

                                        // The title uses the secondary text color and the 24sp
                                        // style; the subtitle below uses the same color with
                                        // textStyle14SpTwo.
                                        ComposeJvm.Text(
                                                title,
                                                null,
                                                colors.textAndIconsSecondaryText,
                                                null,
                                                TypographyStyles.textStyle24Sp,
                                                composer2,
                                                0);

                                        // Vertical gaps in the column are 16 after the title, 16
                                        // after the subtitle and 10 between the two buttons.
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

                                        // The primary button shows caption and runs onClick across
                                        // the full width. It passes false, 0L, null and 0f for its
                                        // other arguments, with the trailing ints 384, 0 and
                                        // 16376.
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

                                        ComposeSupportNodes.spacer(composer2, MapComposeJvm.heightDp(modifier, 10));

                                        // The secondary button shows detail and runs
                                        // onDetailClick. Unlike the primary, it passes the popup
                                        // background color twice, 1f, and the trailing ints
                                        // 12583296, 3072 and 5496.
                                        ConnectionComponentsKt.ActionButton(
                                                detail,
                                                (kotlin.jvm.functions.Function0) onDetailClick,
                                                SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                                false,
                                                false,
                                                false,
                                                false,
                                                0L /* Color.Transparent */,
                                                0L,
                                                ((ColorCollection) composer2.consume(targetState))
                                                        .backgroundPopupBackground,
                                                0L,
                                                ((ColorCollection) composer2.consume(targetState))
                                                        .backgroundPopupBackground,
                                                null,
                                                1f,
                                                composer2,
                                                12583296,
                                                3072,
                                                5496);
                                    }

                                    // Closes the node opened by startReusableNode; it is reached
                                    // only on the non-skipping path, so start and end stay paired.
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

                // Same skip test as variant 0: with changed & 3 == 2 and skipping allowed, the
                // surface is not emitted again.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Wraps the variant 0 content in a rounded container.
                    var shape = MapComposeJvm.roundedCornerShape(20);
                    var targetState = ThemeLocals.LocalColors;
                    var composerImpl = composer2;
                    // The container color is the theme's table background, read once from
                    // LocalColors before the surface is built.
                    long containerColor = ((ColorCollection) composerImpl.consume(targetState)).backgroundBgForTables;
                    String detail = this.detail;
                    ActionFunction onDetailClick = this.onDetailClick;

                    // The surface gets the 20 rounded shape, the table color, 0L and 8, and
                    // content made by rememberComposableLambda under key 1793648035. The inner
                    // HeaderSection has variant 0, so it draws the column instead of nesting
                    // another surface.
                    ComponentsJvm.surface(
                            null,
                            shape,
                            containerColor,
                            0L,
                            8,
                            0.0F,
                            null,
                            (kotlin.jvm.functions.Function2) ComposeSupportNodes.rememberComposableLambda(
                                    1793648035,
                                    new HeaderSection(0, title, subtitle, caption, detail, onClick, onDetailClick),
                                    composerImpl),
                            composerImpl,
                            12607488);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
