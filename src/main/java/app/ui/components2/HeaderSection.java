package app.ui.components2;

import app.core.UnitValue;
import app.function.ActionFunction;
import app.function.ComposableFunction;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.typography.TypographyStyles;
import app.ui.layout.ArrangementKt;
import app.ui.layout.ColumnLayout;
import app.ui.layout.ModifierExt;
import app.ui.layout.SizeModifiers;
import app.ui.runtime.ComposableLambdas;
import app.ui.shape.RoundedShapes;

import androidx.compose.material3.W0_2;
import androidx.compose.material3.l1;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.c_2;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.g_2;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;

/**
 * Composable content with two layouts chosen by variant. 0 draws the title, subtitle and two
 * full-width buttons in a padded column. Any other value draws that same content inside a rounded
 * card.
 */
public final class HeaderSection implements ComposableFunction {

    public final int variant;

    public final String title;

    public final String subtitle;

    public final String caption;

    public final String detail;

    public final ActionFunction onClick;

    public final ActionFunction onDetailClick;

    /**
     * Variant comes first here, unlike ItemSection, whose constructor takes it last. The other
     * values are passed unchanged to the nested instance.
     */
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
     * Composer is cast to k_2 and p_2, and changed to Number, so other types throw
     * ClassCastException. The result is always UnitValue.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {

        switch (variant) {
            case 0: {

                k_2 composer2 = (k_2) composer;

                // When the low two bits of changed equal 2 and E() reports true, V() runs instead
                // of the body, and nothing below is emitted again.
                if ((((Number) changed).intValue() & 3) == 2 && ((p_2) composer2).E()) {
                    ((p_2) composer2).V();
                } else {
                    var modifier = l_2.b;

                    // The whole column fills the available width with padding 24.
                    var reserveModifier = ModifierExt.padding(SizeModifiers.fillWidth, 24);
                    var column = ColumnLayout.columnPolicy(ArrangementKt.top, c_2.E, composer2, 0);
                    int keyHash = Long.hashCode(((p_2) composer2).T);
                    var density1 = ((p_2) composer2).l();
                    var materialized = androidx.compose.ui.a_2.c(composer2, reserveModifier);
                    var factory = g_2.j;
                    factory.getClass();
                    var function0 = f_2.b;

                    ((p_2) composer2).f0();

                    // Exactly one of k(function0) and p0() runs on each pass. Both precede the q_2
                    // calls below, which stay in this fixed order.
                    if (((p_2) composer2).S) {
                        ((p_2) composer2).k(function0);
                    } else {
                        ((p_2) composer2).p0();
                    }

                    q_2.I(composer2, column, f_2.f);
                    {
                        q_2.I(composer2, density1, f_2.e);
                        {
                            q_2.y(composer2, keyHash, f_2.g);
                            {
                                q_2.E(composer2, f_2.h);

                                {
                                    q_2.I(composer2, materialized, f_2.d);

                                    {
                                        var targetState = ThemeLocals.localColors;
                                        // Title and subtitle both use textAndIconsSecondaryText,
                                        // so they share one color.
                                        var colors = ((ColorCollection) ((p_2) composer2).j(targetState));

                                        l1.b(
                                                title,
                                                null,
                                                colors.textAndIconsSecondaryText,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                0L,
                                                0,
                                                false,
                                                0,
                                                0,
                                                null,
                                                TypographyStyles.textStyle24Sp,
                                                composer2,
                                                0,
                                                1572864,
                                                65530);

                                        // Gaps are 16, 16, and then 10 before the second button.
                                        ModifierExt.spacer(composer2, SizeModifiers.height(modifier, 16));

                                        l1.b(
                                                subtitle,
                                                null,
                                                ((ColorCollection) ((p_2) composer2).j(targetState))
                                                        .textAndIconsSecondaryText,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                0L,
                                                0,
                                                false,
                                                0,
                                                0,
                                                null,
                                                TypographyStyles.textStyle14SpTwo,
                                                composer2,
                                                0,
                                                1572864,
                                                65530);

                                        ModifierExt.spacer(composer2, SizeModifiers.height(modifier, 16));

                                        ConnectionComponentsKt.ActionButton(
                                                caption,
                                                onClick,
                                                SizeModifiers.fillWidth,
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

                                        ModifierExt.spacer(composer2, SizeModifiers.height(modifier, 10));

                                        // The second button passes t_2.j_2 and
                                        // backgroundPopupBackground into two color slots and 1f
                                        // where the first passes 0f, with different flag masks.
                                        // Keep these aligned with ActionButton's parameter order.
                                        ConnectionComponentsKt.ActionButton(
                                                detail,
                                                onDetailClick,
                                                SizeModifiers.fillWidth,
                                                false,
                                                false,
                                                false,
                                                false,
                                                t_2.j_2,
                                                0L,
                                                ((ColorCollection) ((p_2) composer2).j(targetState))
                                                        .backgroundPopupBackground,
                                                0L,
                                                ((ColorCollection) ((p_2) composer2).j(targetState))
                                                        .backgroundPopupBackground,
                                                null,
                                                1f,
                                                composer2,
                                                12583296,
                                                3072,
                                                5496);
                                    }

                                    ((p_2) composer2).p(true);
                                }
                            }
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
            // Every variant other than 0 lands here, negatives included.
            default: {

                k_2 composer2 = (k_2) composer;

                if ((((Number) changed).intValue() & 3) == 2 && ((p_2) composer2).E()) {
                    ((p_2) composer2).V();
                } else {
                    // Wraps the variant 0 content in a rounded container.
                    var shape = RoundedShapes.rounded(20);
                    var targetState = ThemeLocals.localColors;
                    var composerImpl = (p_2) composer2;
                    // The card color is backgroundCardBackground, with shape rounded(20) and 8 as
                    // the fifth argument.
                    long containerColor = ((ColorCollection) composerImpl.j(targetState)).backgroundCardBackground;
                    // These locals hold the same values as the fields; the nested instance is
                    // built from them.
                    String detail = this.detail;
                    ActionFunction onDetailClick = this.onDetailClick;

                    // The nested instance must be built with variant 0. Any other value would
                    // route it back here and nest card inside card without end. Key 1793648035
                    // differs from the key ItemSection uses.
                    W0_2.a(
                            null,
                            shape,
                            containerColor,
                            0L,
                            8,
                            0.0F,
                            null,
                            ComposableLambdas.create(
                                    1793648035,
                                    new HeaderSection(0, title, subtitle, caption, detail, onClick, onDetailClick),
                                    composerImpl),
                            composerImpl,
                            12607488,
                            105);
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
