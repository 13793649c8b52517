package ui.content;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.graphics.IconPainter;
import app.ids.DrawableResources;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.ui.function.ComposableFunction;
import app.ui.res.ImageResources;
import app.ui.util.AppHelpers;
import app.units.UnitValue;
import app.util2.UiHelpers;

/**
 * One composable body per variant. Variants 0 to 3 draw nothing, 4 draws the pause icon, and any
 * other value draws the clear icon. Each variant is a shared static instance.
 */
public final class IconContentLambdas implements ComposableFunction {
    public static final IconContentLambdas contentCase0;
    public static final IconContentLambdas contentCase1;
    public static final IconContentLambdas contentCase2;
    public static final IconContentLambdas contentCase3;
    public static final IconContentLambdas clearIconContent = new IconContentLambdas(5);
    public static final IconContentLambdas pauseIconContent = new IconContentLambdas(4);

    static {
        IconContentLambdas iconContentLambdas = new IconContentLambdas(0);
        contentCase0 = iconContentLambdas;
        IconContentLambdas iconContentLambdas2 = new IconContentLambdas(1);
        contentCase1 = iconContentLambdas2;
        IconContentLambdas iconContentLambdas3 = new IconContentLambdas(2);
        contentCase2 = iconContentLambdas3;
        IconContentLambdas iconContentLambdas4 = new IconContentLambdas(3);
        contentCase3 = iconContentLambdas4;
    }

    public final int variant;

    public IconContentLambdas(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // composerImpl.E() is consulted only when the low two bits of changed equal 2;
                // these variants emit nothing either way.
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                    }
                }
                return UnitValue.INSTANCE;
            case 3:
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.E()) {
                        composerImpl.V();
                    }
                }
                return UnitValue.INSTANCE;
            case 4: {
                ComposerImpl composerImpl;
                // The icon is drawn unless the low two bits equal 2 and composerImpl.E() is true,
                // in which case only V() runs.
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).E()) {
                    composerImpl.V();
                } else {
                    IconPainter painter = ImageResources.painterResource(DrawableResources.ic_pause_large, composer, 0);
                    ComposerImpl current = (ComposerImpl) composer;
                    // The tint is read from the theme colours on each pass, so a theme change
                    // recolours the icon.
                    final long j = ((ColorCollection) current.j(ThemeLocals.localColors)).textAndIconsSecondaryText;
                    // The content description comes from string resources, so the icon is
                    // announced in the user's language.
                    String pauseDescription = UiHelpers.getStringCompose(current, StringIds2.pause_icon_button_content_description);
                    X_2.a(painter, pauseDescription, null, j, current, 8, 4);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).E()) {
                    composerImpl.V();
                } else {
                    // Every variant other than 0 to 4 lands here, including 5, and draws the clear
                    // icon with its own description.
                    ImageVector imageVector = AppHelpers.rememberVectorResource(DrawableResources.ic_close, composer, 6);
                    ComposerImpl current = (ComposerImpl) composer;
                    final long j2 = ((ColorCollection) current.j(ThemeLocals.localColors)).textAndIconsSecondaryText;
                    String clearDescription = UiHelpers.getStringCompose(current, StringIds2.clear_input_content_description);
                    X_2.b(imageVector, clearDescription, null, j2, current, 0, 4);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
