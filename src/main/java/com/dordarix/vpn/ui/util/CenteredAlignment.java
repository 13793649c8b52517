/*
 * Shared singleton whose horizontal and vertical fractions are both 0.5.
 */
package com.dordarix.vpn.ui.util;

public final class CenteredAlignment extends FractionAlignment {
   public static final CenteredAlignment INSTANCE = new CenteredAlignment();

   @Override
   public final float getXFraction() {
      return 0.5F;
   }

   @Override
   public final float getYFraction() {
      return 0.5F;
   }
}
