/*
 * Builds a lookup from SettingCategory ordinal to switch case number: ACCOUNT 1, AUTO_CONNECT 2,
 * SPLIT_TUNNELING 3, HELP_US_IMPROVE 4, APP_VERSION 5, and 0 for any other constant.
 */
package pridanix.tv.ui.screens.settings;

public abstract class SettingCategoryMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SettingCategory.values().length];

      // Each entry sits in its own try, so a constant absent at run time leaves its slot at 0
      // without stopping the remaining entries.
      try {
         mapping[SettingCategory.ACCOUNT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingCategory.AUTO_CONNECT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingCategory.SPLIT_TUNNELING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingCategory.HELP_US_IMPROVE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SettingCategory.APP_VERSION.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
