package com.dordarix.vpn.ui.features.profile.sendissue;

import app.core.UnitValue;
import app.functions.ComposableFunction;
import app.ids.StringIds2;
import app.theme.ColorCollection;
import app.theme.ColorLocals;
import app.ui.compose3.ComposeSupport;
import app.util2.UiHelpers;

import androidx.compose.material3.X_2;
import androidx.compose.runtime.p_2;

/**
 * Draws the back arrow icon with the localized "back" description, tinted with the secondary
 * text-and-icon color from LocalColors.
 */
public final class SendIssueBackIconContent implements ComposableFunction {

  public static final SendIssueBackIconContent INSTANCE =
      new SendIssueBackIconContent();

  @Override
  public final Object invoke(Object composer, Object i) {
    p_2 composer2 = (p_2) composer;
    // The icon is skipped only when the low two bits of i equal 2 and E() is true; any other flag
    // value draws it.
    if ((((Number) i).intValue() & 3) == 2 && composer2.E()) {
      composer2.V();
    } else {
      androidx.compose.ui.graphics.vector.f_2 backIcon = ComposeSupport.getArrowBackIcon();
      java.lang.String contentDescription =
          UiHelpers.getStringCompose(composer2, StringIds2.back);
      X_2.b(

          backIcon, contentDescription,
          null,

          ((ColorCollection) composer2.j(ColorLocals.LocalColors)).textAndIconsSecondaryText,

          composer2, 0, 4);
    }
    return UnitValue.INSTANCE;
  }
}
