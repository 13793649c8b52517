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
import androidx.compose.ui.l_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.g_2;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;

/**
 * Same column content as HeaderSection variant 0, but with a single button after the title and
 * subtitle. Non-zero variants wrap it in a card.
 */
public final class ItemSection implements ComposableFunction {

    public final int variant;

    public final String title;

    public final String subtitle;

    public final String caption;

    public final ActionFunction onClick;

    /**
     * Variant comes last here but first in HeaderSection; both use 0 for the plain column.
     */
    public ItemSection(String title, String subtitle, String caption, ActionFunction onClick, int variant) {

        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onClick = onClick;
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

                // With the low two bits of changed equal to 2 and E() true, V() replaces the body
                // and nothing below is emitted.
                if ((((Number) changed).intValue() & 3) == 2 && ((p_2) composer2).E()) {
                    ((p_2) composer2).V();
                } else {

                    var modifier = l_2.b;

                    // The column fills the width with padding 24.
                    var reserveModifier = ModifierExt.padding(SizeModifiers.fillWidth, 24);
                    var column = ColumnLayout.columnPolicy(ArrangementKt.top, c_2.E, composer2, 0);
                    int keyHash = Long.hashCode(((p_2) composer2).T);
                    var density1 = ((p_2) composer2).l();
                    var materialized = androidx.compose.ui.a_2.c(composer2, reserveModifier);
                    var factory = g_2.j;
                    factory.getClass();
                    var function0 = f_2.b;

                    ((p_2) composer2).f0();

                    // Exactly one of k(function0) and p0() runs, before the q_2 calls that follow
                    // in fixed order.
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
                                        var colors = ((ColorCollection) ((p_2) composer2).j(targetState));

                                        // Title and subtitle share textAndIconsSecondaryText but
                                        // use textStyle24Sp and textStyle14SpTwo respectively.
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

                                        // Both gaps are 16. Unlike HeaderSection, there is no
                                        // second button and no gap of 10.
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

                                        // The only button fills the width and receives onClick.
                                        // The trailing ints are flag masks matching ActionButton's
                                        // parameter list.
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
                                    }

                                    ((p_2) composer2).p(true);
                                }
                            }
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
            // Any variant other than 0, negatives included, draws the card.
            default: {

                k_2 composer2 = (k_2) composer;

                if ((((Number) changed).intValue() & 3) == 2 && ((p_2) composer2).E()) {
                    ((p_2) composer2).V();
                } else {
                    // Wraps the variant 0 content in a rounded container.
                    var shape = RoundedShapes.rounded(20);
                    var targetState = ThemeLocals.localColors;
                    var composerImpl = (p_2) composer2;

                    // The card color is backgroundCardBackground. The nested instance must use
                    // variant 0, or composing it would come back here and nest cards without end.
                    // Its key, -835081290, differs from HeaderSection's.
                    W0_2.a(
                            null,
                            shape,
                            ((ColorCollection) composerImpl.j(targetState)).backgroundCardBackground,
                            0L,
                            8,
                            0.0F,
                            null,
                            ComposableLambdas.create(
                                    -835081290,
                                    new ItemSection(title, subtitle, caption, onClick, 0),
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
