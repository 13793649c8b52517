/*
 * Composable body for four pieces of the dark web monitor screen, chosen by the id given at
 * construction. Id 0 draws the back-arrow icon, 1 the turn-off title, 2 the semibold dark web
 * monitor title, and any other id the turn-off description. Every branch first checks whether it
 * may skip, and all text comes from string resources.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import functions.ComposableFunction;
import app.ids.StringIds2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dordarix.vpn.ui.util.ComposeJvm;
import androidx.compose.runtime.Composer;

public final class DarkWebMonitorContent implements ComposableFunction {
    /**
     * Each shared instance draws what its id selects; for example, turnOffTitleContent has id 0
     * and so draws the back icon, not a title.
     */
    public static final DarkWebMonitorContent turnOffTitleContent = new DarkWebMonitorContent(0);
    public static final DarkWebMonitorContent darkWebTitleContent = new DarkWebMonitorContent(1);
    public static final DarkWebMonitorContent topBarContent = new DarkWebMonitorContent(2);
    public static final DarkWebMonitorContent turnOffDescriptionContent = new DarkWebMonitorContent(3);
    public final int $callbacks;

    public DarkWebMonitorContent(int id) {
        this.$callbacks = id;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $this$Surface = (Composer)composer;
        int $changed0 = ((Number)changed).intValue();

        switch(this.$callbacks) {
            case 0:
                // Skip test used by every branch: draw unless the low two changed bits equal 2 and
                // the composer is skipping. For example, flags of 2 while skipping jump to the
                // group end.
                if (($changed0 & 3) != 2 || !((Composer)$this$Surface).getSkipping()) {
                    ComposeJvm.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            StringResources_androidKt.stringResource(StringIds2.back, $this$Surface, 0),
                            null, 0L, $this$Surface, 0, 12);
                } else {
                    ((Composer) $this$Surface).skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                break;
            case 1:
                if (($changed0 & 3) != 2 || !((Composer)$this$Surface).getSkipping()) {
                    ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.turn_off_dark_web_monitor, $this$Surface, 0), null, null, null, null, $this$Surface, 0);

                    return Unit.INSTANCE;
                }

                ((Composer) $this$Surface).skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                // The same skip test, written as nested ifs; when it does not skip, control falls
                // through to draw the title.
                if (($changed0 & 3) == 2)
                    if (((Composer) $this$Surface).getSkipping()) {
                        ((Composer) $this$Surface).skipToGroupEnd();
                        return Unit.INSTANCE;
                    }

                // Only this branch passes a font weight, which is why this title is semibold.
                ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.dark_web_monitor, $this$Surface, 0), null, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, $this$Surface, 0);
                break;
            default:
                // The default branch covers every id outside 0 to 2, so an unknown id such as 9
                // shows the description text.
                if (($changed0 & 3) != 2 || !((Composer)$this$Surface).getSkipping()) {
                    ComposeJvm.Text(StringResources_androidKt.stringResource(StringIds2.turn_off_dark_web_monitor_description, $this$Surface, 0), null, null, null, null, $this$Surface, 0);

                    return Unit.INSTANCE;
                }

                ((Composer) $this$Surface).skipToGroupEnd();
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
