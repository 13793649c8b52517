/*
 * Abstract base that supplies a horizontal and a vertical float fraction.
 */
package com.dordarix.vpn.ui.util;

public abstract class FractionAlignment {
   public abstract float getXFraction();

   public abstract float getYFraction();
}
