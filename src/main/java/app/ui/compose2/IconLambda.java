/*
 * Draws an icon whose look follows one captured boolean, as a Function2 taking a Composer and a
 * changed Integer. Every branch first skips when the changed bits allow it. The default branch
 * shows a right chevron when selected and a left one otherwise, building each vector once from
 * path nodes and caching it in a static AppHelpers field, with a hide or show content description.
 * Case 1 shows one of two star drawables tinted from LocalColors, and case 0 shows a down arrow
 * turned half a circle when selected.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;

import app.ids.DrawableResources;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.support.AppHelpers;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;
import com.dordarix.vpn.ui.util.ComposeJvm;

import java.util.ArrayList;

import java.util.List;


public final class IconLambda implements kotlin.jvm.functions.Function2 {

    public final boolean selected;
    public final int switchId;

    public IconLambda(boolean selected, int _switch) {
        this.switchId = _switch;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Object vector;
        Composer composer = (Composer) object;
        // Read through Number so any numeric changed value works; only its low two bits are
        // tested.
        int intValue = ((Number) changed).intValue();
        Object obj = kotlin.Unit.INSTANCE;
        boolean z = this.selected;
        switch (this.switchId) {
            default: {
                // When the low two bits equal 2 and the composer is skipping, the previous output
                // is kept: 6 gives 6 & 3 = 2 and may skip, while 3 gives 3 and always draws.
                if ((intValue & 3) == 2) {
                    Composer restartGroupParam = composer;
                    if (restartGroupParam.getSkipping()) {
                        restartGroupParam.skipToGroupEnd();
                        return obj;
                    }
                }

                if (z) {
                    // The static caches on AppHelpers are shared by every instance; the path is
                    // built on first use and the stored vector reused afterwards.
                    ImageVector chevronRight = AppHelpers.cachedVectorA;
                    if (chevronRight == null) {
                        String name = "Filled.ChevronRight"; // ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
                        List emptyPath = VectorKt.getEmptyPath();
                        ArrayList list = new ArrayList(32);
                        // In the 24-unit viewport the outline runs (10,6), (8.59,7.41),
                        // (13.17,12), relative to (8.59,16.59), (10,18), relative to (16,12), then
                        // closes: a chevron pointing right.
                        list.add(new PathNode.MoveTo(10.0F, 6.0F));
                        list.add(new PathNode.LineTo(8.59F, 7.41F));
                        list.add(new PathNode.LineTo(13.17F, 12.0F));
                        list.add(new PathNode.RelativeLineTo(-4.58F, 4.59F));
                        list.add(new PathNode.LineTo(10.0F, 18.0F));
                        list.add(new PathNode.RelativeLineTo(6.0F, -6.0F));
                        list.add(PathNode.Close.INSTANCE);
                        // addPath(list, fill = SolidColor(Color.Black)).build()
                        chevronRight = SettingsComposeCalls.filledIcon(name, list);
                        AppHelpers.cachedVectorA = chevronRight;
                    }
                    vector = chevronRight;
                } else {
                    ImageVector chevronLeft = AppHelpers.cachedVectorB;
                    if (chevronLeft == null) {
                        String name = "Filled.ChevronLeft"; // ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
                        List emptyPath = VectorKt.getEmptyPath();
                        ArrayList list = new ArrayList(32);
                        // Mirror outline: (15.41,7.41), (14,6), relative to (8,12), then to
                        // (14,18), then to (15.41,16.59), (10.83,12), closed, pointing left.
                        list.add(new PathNode.MoveTo(15.41F, 7.41F));
                        list.add(new PathNode.LineTo(14.0F, 6.0F));
                        list.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
                        list.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                        list.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
                        list.add(new PathNode.LineTo(10.83F, 12.0F));
                        list.add(PathNode.Close.INSTANCE);
                        // addPath(list, fill = SolidColor(Color.Black)).build()
                        chevronLeft = SettingsComposeCalls.filledIcon(name, list);
                        AppHelpers.cachedVectorB = chevronLeft;
                    }
                    vector = chevronLeft;
                }

                String stringValue;
                if (z) {
                    Composer group = composer;
                    // Each branch opens a replace group with its own key, so the two string
                    // lookups keep separate slots when selected flips.
                    group.startReplaceGroup(-259138803);
                    stringValue = StringResources_androidKt.stringResource(StringIds2.hide_actions_content_description, group, 0);
                    group.endReplaceGroup();
                } else {
                    Composer group = composer;
                    group.startReplaceGroup(-259028691);
                    stringValue = StringResources_androidKt.stringResource(StringIds2.show_actions_content_description, group, 0);
                    group.endReplaceGroup();
                }

                ComposeJvm.Icon((ImageVector) vector, stringValue, null, 0L, composer, 0, 12);
                return obj;
            }

            case 1: {
                long backgroundArgb;
                if ((intValue & 3) == 2) {
                    Composer restartGroupParam = composer;
                    if (restartGroupParam.getSkipping()) {
                        restartGroupParam.skipToGroupEnd();
                        return obj;
                    }
                }
                if (z) {
                    Composer group = composer;
                    group.startReplaceGroup(-1497849132);
                    // Selected picks the ic_star drawable and otherwise ic_star_unselected, each
                    // inside its own replace group.
                    vector = VectorResources_androidKt.vectorResource(ImageVector.Companion, DrawableResources.ic_star, group, 6);
                    group.endReplaceGroup();
                } else {
                    Composer group = composer;
                    group.startReplaceGroup(-1497741655);
                    vector = VectorResources_androidKt.vectorResource(ImageVector.Companion, DrawableResources.ic_star_unselected, group, 6);
                    group.endReplaceGroup();
                }

                String description = StringResources_androidKt.stringResource(StringIds2.favourite_icon_content_description, composer, 0);

                // Both branches open a group with distinct keys, and the single endReplaceGroup
                // after them closes whichever one was opened.
                Composer colorGroup = composer;
                if (z) {
                    colorGroup.startReplaceGroup(-48304850);
                    // Selected stars take the theme's yellowMain color, others
                    // textAndIconsSecondaryText, both read from LocalColors.
                    backgroundArgb = ((ColorCollection) colorGroup.consume(ThemeLocals.LocalColors)).yellowMain;
                } else {
                    colorGroup.startReplaceGroup(-48303560);
                    backgroundArgb = ((ColorCollection) colorGroup.consume(ThemeLocals.LocalColors)).textAndIconsSecondaryText;
                }
                colorGroup.endReplaceGroup();

                // The icon fills all the space its parent gives it, tinted with the chosen theme
                // color.
                ComposeJvm.Icon((ImageVector) vector, description, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), backgroundArgb, composer, 384, 0);
                return obj;
            }

            case 0: {
                if ((intValue & 3) == 2) {
                    Composer restartGroupParam = composer;
                    if (restartGroupParam.getSkipping()) {
                        restartGroupParam.skipToGroupEnd();
                        return obj;
                    }
                }
                // Selected rotates the down arrow 180 degrees so it points up; no content
                // description is given and the tint is the theme's primary text color.
                ComposeJvm.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, DrawableResources.ic_arrow_down, composer, 6), null, RotateKt.rotate(Modifier.Companion, z ? 180.0F : 0.0F), ((ColorCollection) composer.consume(ThemeLocals.LocalColors)).textAndIconsPrimaryText, composer, 48, 0);
                return obj;
            }


        }
    }
}
