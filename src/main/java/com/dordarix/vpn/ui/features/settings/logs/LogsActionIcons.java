/*
 * Draws one of three action icons, chosen by the variant given at construction: 0 draws a copy-all
 * glyph, 1 a downward arrow, and any other value a share glyph. The first time a branch draws
 * while its static field is null, it builds the glyph's ImageVector from PathBuilder commands
 * through SettingsComposeCalls.filledIcon and stores it there for reuse. Each branch then shows
 * the vector with its own localized content description. If the changed bits equal 2 and the
 * composer may skip, the branch skips its group instead.
 */
package com.dordarix.vpn.ui.features.settings.logs;

import app.ids.StringIds2;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;

import functions.ComposableFunction;

public final class LogsActionIcons implements ComposableFunction {

    /**
     * Shared instances, one for each variant, which LogsComposables wraps in ComposableLambdaImpl
     * constants.
     */
    public static final LogsActionIcons copyIcon = new LogsActionIcons(0);

    public static final LogsActionIcons scrollToBottomIcon = new LogsActionIcons(1);

    public static final LogsActionIcons shareIcon = new LogsActionIcons(2);

    // 0: copy, 1: scroll to bottom, otherwise share.
    public final int variant;

    /** The built icons, cached across compositions. */
    private static ImageVector copyAllVector;
    private static ImageVector arrowDownwardVector;
    private static ImageVector shareVector;

    /**
     * No range check is made: any int is accepted, and every value other than 0 or 1 behaves as
     * share.
     */
    public LogsActionIcons(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // With changed 2 (2 & 3 = 2) and a skipping composer, the else branch keeps the
                // last output; any other low bits redraw.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ImageVector icon = copyAllVector;
                    // Null only before the first draw of this variant; later compositions reuse
                    // the stored vector.
                    if (icon == null) {
                        PathBuilder path = new PathBuilder();
                        // Outer outline: from (18,2) left to (9,2), a curve to (7,4), down 12 to
                        // (7,16), a curve to (9,18), right 9 to (18,18), a curve to (20,16), up to
                        // (20,4) and back to (18,2). This gives a rectangle spanning x 7 to 20 and
                        // y 2 to 18 with rounded corners.
                        path.moveTo(18.0f, 2.0f);
                        path.horizontalLineTo(9.0f);
                        path.curveTo(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(9.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(4.0f);
                        path.curveTo(20.0f, 2.9f, 19.1f, 2.0f, 18.0f, 2.0f);
                        path.close();
                        // Inner rectangle spanning x 9 to 18 and y 4 to 16, traced (18,16) to
                        // (9,16) to (9,4) to (18,4), the opposite direction to the outer outline.
                        path.moveTo(18.0f, 16.0f);
                        path.horizontalLineTo(9.0f);
                        path.verticalLineTo(4.0f);
                        path.horizontalLineToRelative(9.0f);
                        path.verticalLineTo(16.0f);
                        path.close();
                        // Small 2-unit cells along the left and bottom edges; for example, this
                        // one covers x 3 to 5 and y 13 to 15.
                        path.moveTo(3.0f, 15.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(3.0f);
                        path.close();
                        path.moveTo(3.0f, 9.5f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(3.0f);
                        path.verticalLineTo(9.5f);
                        path.close();
                        path.moveTo(10.0f, 20.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineTo(20.0f);
                        path.close();
                        path.moveTo(3.0f, 18.5f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(3.0f);
                        path.close();
                        // Rounded corner cell: the relative curve from (5,22) ends at (3,20), and
                        // the subpath closes through (5,20).
                        path.moveTo(5.0f, 22.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineTo(22.0f);
                        path.close();
                        path.moveTo(8.5f, 22.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineTo(22.0f);
                        path.close();
                        path.moveTo(13.5f, 22.0f);
                        // The lineTo to the current point and verticalLineToRelative(0) add
                        // zero-length segments, so this is a 2-by-2 cell whose corner at (13.5,22)
                        // is rounded by the curve from (15.5,20).
                        path.lineTo(13.5f, 22.0f);
                        path.lineToRelative(0.0f, -2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(0.0f);
                        path.curveTo(15.5f, 21.1f, 14.6f, 22.0f, 13.5f, 22.0f);
                        path.close();
                        path.moveTo(5.0f, 6.0f);
                        path.lineTo(5.0f, 6.0f);
                        path.lineToRelative(0.0f, 2.0f);
                        path.horizontalLineTo(3.0f);
                        path.verticalLineToRelative(0.0f);
                        path.curveTo(3.0f, 6.9f, 3.9f, 6.0f, 5.0f, 6.0f);
                        path.close();
                        // The name string and path nodes go to filledIcon, and the result is
                        // stored before its first use.
                        icon = SettingsComposeCalls.filledIcon("Filled.CopyAll", path.getNodes());
                        copyAllVector = icon;
                    }
                    // Passes null where BackNavigationIcon passes a theme color.
                    SettingsComposeCalls.icon(icon, StringResources_androidKt.stringResource(StringIds2.copy_whole_text_content_description, composer, 0), null, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ImageVector icon2 = arrowDownwardVector;
                    // Built once, then kept in arrowDownwardVector, which other
                    // code also shares.
                    if (icon2 == null) {
                        PathBuilder path2 = new PathBuilder();
                        // Traced: (20,12), (18.59,10.59), (13,16.17), up to (13,4), left to
                        // (11,4), down to (11,16.17), (5.42,10.58), (4,12), (12,20) and back to
                        // (20,12). The result is a shaft 2 units wide ending in a point at
                        // (12,20).
                        path2.moveTo(20.0f, 12.0f);
                        path2.lineToRelative(-1.41f, -1.41f);
                        path2.lineTo(13.0f, 16.17f);
                        path2.verticalLineTo(4.0f);
                        path2.horizontalLineToRelative(-2.0f);
                        path2.verticalLineToRelative(12.17f);
                        path2.lineToRelative(-5.58f, -5.59f);
                        path2.lineTo(4.0f, 12.0f);
                        path2.lineToRelative(8.0f, 8.0f);
                        path2.lineToRelative(8.0f, -8.0f);
                        path2.close();
                        icon2 = SettingsComposeCalls.filledIcon("Filled.ArrowDownward", path2.getNodes());
                        arrowDownwardVector = icon2;
                    }
                    SettingsComposeCalls.icon(icon2, StringResources_androidKt.stringResource(StringIds2.scroll_to_bottom_content_description, composer2, 0), null, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ImageVector icon3 = shareVector;
                    // Built once, then kept in shareVector, which is shared with any
                    // other reader of that field.
                    if (icon3 == null) {
                        PathBuilder path3 = new PathBuilder();
                        // Three round ends joined by two bands: a circle of radius 3 around
                        // (18,5), one of radius 3 around (6,12) and one of radius 2.92 around
                        // (18,19). For example, the closing curves run from (15.08,19) through
                        // (18,21.92) and (20.92,19) back to (18,16.08).
                        path3.moveTo(18.0f, 16.08f);
                        path3.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path3.lineTo(8.91f, 12.7f);
                        path3.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        // Reflects the previous second control point (9,12.24) about the current
                        // point (9,12) to (9,11.76), so the edge bends smoothly through (9,12)
                        // down to (8.91,11.3).
                        path3.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                        path3.lineToRelative(7.05f, -4.11f);
                        path3.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path3.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path3.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        path3.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        path3.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path3.lineTo(8.04f, 9.81f);
                        path3.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path3.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path3.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path3.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path3.lineToRelative(7.12f, 4.16f);
                        path3.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path3.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path3.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        path3.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                        path3.close();
                        // Stored in shareVector before its first use.
                        icon3 = SettingsComposeCalls.filledIcon("Filled.Share", path3.getNodes());
                        shareVector = icon3;
                    }
                    SettingsComposeCalls.icon(icon3, StringResources_androidKt.stringResource(StringIds2.share_log_content_description, composer3, 0), null, null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
