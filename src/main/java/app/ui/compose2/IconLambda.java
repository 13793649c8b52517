package app.ui.compose2;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.graphics.U_2;
import androidx.compose.ui.graphics.t_2;
import androidx.compose.ui.graphics.vector.E_2;
import androidx.compose.ui.graphics.vector.m_2;
import androidx.compose.ui.l_2;

import app.ui.components.ComposeUiUtils;
import app.ids.DrawableResources;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ThemeLocals;
import app.ui.util.AppHelpers;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import y.p0_2;

/**
 * switchId 0 draws a rotated arrow and 1 draws a star. Any other value draws a chevron. selected
 * picks the variant each time.
 */
public final class IconLambda implements k8.e_2 {

    public final boolean selected;
    public final int switchId;

    public IconLambda(boolean selected, int _switch) {
        this.switchId = _switch;
        this.selected = selected;
    }

    @Override
    public final Object d(Object object, Object changed) {
        Object vector;
        k_2 composer = (k_2) object;
        int intValue = ((Number) changed).intValue();
        Object obj = X7.h_2.a;
        boolean z = this.selected;
        switch (this.switchId) {
            default: {
                // When the low two bits equal 2 and E() returns true, V is called and nothing is
                // drawn on this pass.
                if ((intValue & 3) == 2) {
                    p_2 restartGroupParam = (p_2) composer;
                    if (restartGroupParam.E()) {
                        restartGroupParam.V();
                        return obj;
                    }
                }

                if (z) {
                    // Each chevron is built once on first use and kept in a static field. Later
                    // calls reuse it, so editing the path here has no effect once a cached vector
                    // exists.
                    androidx.compose.ui.graphics.vector.f_2 chevronRight = AppHelpers.cachedVectorA;
                    if (chevronRight == null) {
                        // All path coordinates lie inside the 24 by 24 viewport passed here.
                        androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("Filled.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyPath = E_2.a;
                        ArrayList list = new ArrayList(32);
                        list.add(new m_2(10.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.l_2(8.59F, 7.41F));
                        list.add(new androidx.compose.ui.graphics.vector.l_2(13.17F, 12.0F));
                        list.add(new androidx.compose.ui.graphics.vector.t_2(-4.58F, 4.59F));
                        list.add(new androidx.compose.ui.graphics.vector.l_2(10.0F, 18.0F));
                        list.add(new androidx.compose.ui.graphics.vector.t_2(6.0F, -6.0F));
                        list.add(androidx.compose.ui.graphics.vector.i.c);
                        androidx.compose.ui.graphics.vector.e_2.a(builder, list, new U_2(t_2.b));
                        chevronRight = builder.b();
                        AppHelpers.cachedVectorA = chevronRight;
                    }
                    vector = chevronRight;
                } else {
                    androidx.compose.ui.graphics.vector.f_2 chevronLeft = ComposeUiUtils.cachedChevronLeft;
                    if (chevronLeft == null) {
                        androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        EmptyList emptyPath = E_2.a;
                        ArrayList list = new ArrayList(32);
                        list.add(new m_2(15.41F, 7.41F));
                        list.add(new androidx.compose.ui.graphics.vector.l_2(14.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.t_2(-6.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.t_2(6.0F, 6.0F));
                        list.add(new androidx.compose.ui.graphics.vector.t_2(1.41F, -1.41F));
                        list.add(new androidx.compose.ui.graphics.vector.l_2(10.83F, 12.0F));
                        list.add(androidx.compose.ui.graphics.vector.i.c);
                        androidx.compose.ui.graphics.vector.e_2.a(builder, list, new U_2(t_2.b));
                        chevronLeft = builder.b();
                        ComposeUiUtils.cachedChevronLeft = chevronLeft;
                    }
                    vector = chevronLeft;
                }

                String stringValue;
                if (z) {
                    p_2 group = (p_2) composer;
                    // Each branch opens with its own key and closes with p(false). Keep the keys
                    // distinct and every b0 matched by one p(false).
                    group.b0(-259138803);
                    stringValue = e1.f_2.x(group, StringIds2.hide_actions_content_description);
                    group.p(false);
                } else {
                    p_2 group = (p_2) composer;
                    group.b0(-259028691);
                    stringValue = e1.f_2.x(group, StringIds2.show_actions_content_description);
                    group.p(false);
                }

                X_2.b((androidx.compose.ui.graphics.vector.f_2) vector, stringValue, null, 0L, composer, 0, 12);
                return obj;
            }

            case 1: {
                long backgroundArgb;
                if ((intValue & 3) == 2) {
                    p_2 restartGroupParam = (p_2) composer;
                    if (restartGroupParam.E()) {
                        restartGroupParam.V();
                        return obj;
                    }
                }
                if (z) {
                    p_2 group = (p_2) composer;
                    group.b0(-1497849132);
                    vector = e5.i.y(DrawableResources.ic_star, group, 6);
                    group.p(false);
                } else {
                    p_2 group = (p_2) composer;
                    group.b0(-1497741655);
                    vector = e5.i.y(DrawableResources.ic_star_unselected, group, 6);
                    group.p(false);
                }

                String description = e1.f_2.x(composer, StringIds2.favourite_icon_content_description);

                // One b0 is opened in either branch, and the single p(false) below closes
                // whichever was opened.
                p_2 colorGroup = (p_2) composer;
                if (z) {
                    colorGroup.b0(-48304850);
                    backgroundArgb = ((ColorCollection) colorGroup.j(ThemeLocals.LocalColors)).selectedColor;
                } else {
                    colorGroup.b0(-48303560);
                    backgroundArgb = ((ColorCollection) colorGroup.j(ThemeLocals.LocalColors)).unselectedColor;
                }
                colorGroup.p(false);

                X_2.b((androidx.compose.ui.graphics.vector.f_2) vector, description, p0_2.c, backgroundArgb, composer, 384, 0);
                return obj;
            }

            case 0: {
                if ((intValue & 3) == 2) {
                    p_2 restartGroupParam = (p_2) composer;
                    if (restartGroupParam.E()) {
                        restartGroupParam.V();
                        return obj;
                    }
                }
                // The arrow is rotated 180 degrees when selected and left unrotated otherwise. The
                // null second argument gives it no content description.
                X_2.b((androidx.compose.ui.graphics.vector.f_2) e5.i.y(DrawableResources.ic_arrow_down, composer, 6), null, androidx.compose.ui.draw.f_2.h(l_2.b, z ? 180.0F : 0.0F), ((ColorCollection) ((p_2) composer).j(ThemeLocals.LocalColors)).iconColor, composer, 48, 0);
                return obj;
            }


        }
    }
}
