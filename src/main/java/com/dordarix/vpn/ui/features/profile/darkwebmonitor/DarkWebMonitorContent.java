package com.dordarix.vpn.ui.features.profile.darkwebmonitor;

import app.fonts.FontWeights;
import app.functions.ComposableFunction;
import app.ids.StringIds2;
import app.lang.UnitValue;
import app.ui.compose3.ComposeSupport;
import app.util2.UiHelpers;

import androidx.compose.material3.X_2;
import androidx.compose.material3.l1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DarkWebMonitorContent implements ComposableFunction {
    /**
     * The body is chosen by the constructor id, not the field name. 0 draws the back icon, 1 the
     * turn-off title, 2 the screen title in TITLE_WEIGHT, and any other id the turn-off
     * description.
     */
    public static final DarkWebMonitorContent turnOffTitleContent = new DarkWebMonitorContent(0);
    public static final DarkWebMonitorContent darkWebTitleContent = new DarkWebMonitorContent(1);
    public static final DarkWebMonitorContent topBarContent = new DarkWebMonitorContent(2);
    public static final DarkWebMonitorContent turnOffDescriptionContent = new DarkWebMonitorContent(3);
    public final int $callbacks;

    /**
     * Any id other than 0, 1 or 2 falls to the description branch.
     */
    public DarkWebMonitorContent(int id) {
        this.$callbacks = id;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $this$Surface = (Composer)composer;
        int $changed0 = ((Number)changed).intValue();

        switch(this.$callbacks) {
            case 0:
                // Each branch draws unless the mask's low two bits are 2 and E() is true. In that
                // case V() is called and nothing is drawn.
                if (($changed0 & 3) != 2 || !((ComposerImpl)$this$Surface).E()) {
                    // 0L is passed in the position where the Contact Us back arrow passes the
                    // theme's secondary text colour.
                    X_2.b(ComposeSupport.getArrowBackIcon(),
                            UiHelpers.getStringCompose($this$Surface, StringIds2.back),
                            null, 0L, $this$Surface, 0, 12);
                } else {
                    ((ComposerImpl) $this$Surface).V();
                    return UnitValue.INSTANCE;
                }

                // Leaves the switch and reaches the final return, so the result matches the
                // branches that return directly.
                break;
            case 1:
                if (($changed0 & 3) != 2 || !((ComposerImpl)$this$Surface).E()) {
                    l1.b(
                            UiHelpers.getStringCompose(
                                    $this$Surface,
                                    StringIds2.turn_off_dark_web_monitor
                            ),
                            null, 0L, 0L, null, null, null, 0L, null,
                            null,
                            0L, 0, false, 0, 0, null, null,
                            $this$Surface,
                            0, 0, 131070
                    );

                    return UnitValue.INSTANCE;
                }

                ((ComposerImpl) $this$Surface).V();
                return UnitValue.INSTANCE;
            case 2:
                if (($changed0 & 3) == 2)
                    if (((ComposerImpl) $this$Surface).E()) {
                        ((ComposerImpl) $this$Surface).V();
                        return UnitValue.INSTANCE;
                    }

                // This title differs from the other text branches only in passing
                // FontWeights.TITLE_WEIGHT and the different trailing integers.
                l1.b(
                        UiHelpers.getStringCompose(
                                $this$Surface,
                                StringIds2.dark_web_monitor
                        ),
                        null, 0L, 0L, null, FontWeights.TITLE_WEIGHT, null, 0L, null,
                        null,
                        0L, 0, false, 0, 0, null, null,
                        $this$Surface,
                        196608, 0, 131038
                );
                break;
            default:
                if (($changed0 & 3) != 2 || !((ComposerImpl)$this$Surface).E()) {
                    l1.b(
                            UiHelpers.getStringCompose(
                                    $this$Surface,
                                    StringIds2.turn_off_dark_web_monitor_description
                            ),
                            null, 0L, 0L, null, null, null, 0L, null,
                            null,
                            0L, 0, false, 0, 0, null, null,
                            $this$Surface,
                            0, 0, 131070
                    );

                    return UnitValue.INSTANCE;
                }

                ((ComposerImpl) $this$Surface).V();
                return UnitValue.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
