/*
 * Turns a single Boolean toggle into a call of onToggle with this row's SettingsName and the new
 * value, so one handler can serve many rows.
 */
package com.dordarix.vpn.ui.features.settings;

import functions.ActionCallback;
import functions.ComposableFunction;
import app.ui.state.SettingInformation;
import kotlin.Unit;

public final class SettingsToggleHandler implements ActionCallback {
   public final ComposableFunction onToggle;
   public final SettingInformation setting;

   public SettingsToggleHandler(ComposableFunction onToggle, SettingInformation setting) {
      this.onToggle = onToggle;
      this.setting = setting;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean enabled = (Boolean)value;
      ComposableFunction onToggle = this.onToggle;
      // A null onToggle makes the toggle a no-op; Unit is returned either way.
      if (onToggle != null) {
         onToggle.invoke(this.setting.getSettingsName(), enabled);
      }

      return Unit.INSTANCE;
   }
}
