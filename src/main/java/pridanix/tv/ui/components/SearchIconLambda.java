/*
 * Composable body that draws the search icon. It loads the ic_search vector resource, reads the
 * localized content description, and passes both to Icon with a fixed ARGB tint. One shared
 * INSTANCE serves every use.
 */
package pridanix.tv.ui.components;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ids.DrawableResources;
import app.ids.StringIds2;
import com.dordarix.vpn.ui.util.ComposeJvm;
import app.util2.UiHelpers;

public final class SearchIconLambda implements kotlin.jvm.functions.Function2 {

    public SearchIconLambda() {
    }

    @Override
    public final Object invoke(Object c, Object flagsArg) {
        Composer $composer = (Composer) c;
        int flags = ((Number) flagsArg).intValue();
        // Runs unless the low two flag bits equal 2 and the composer is skipping. In that case
        // skipToGroupEnd keeps the earlier output without redrawing.
        if ((flags & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ComposeJvm.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, DrawableResources.ic_search, $composer, 6), UiHelpers.getStringCompose($composer, StringIds2.search_leading_icon_content_description), null, ColorKt.Color(4294967295L), $composer, 3072, 4);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    public static final SearchIconLambda INSTANCE = new SearchIconLambda();
}
