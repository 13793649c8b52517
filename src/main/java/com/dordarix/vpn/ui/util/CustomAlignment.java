/*
 * FractionAlignment fixed at 0.5 across and 0.375 down, above the midpoint. equals and hashCode
 * read only these constants, so any two instances compare equal and share one hash code.
 */
package com.dordarix.vpn.ui.util;

public final class CustomAlignment extends FractionAlignment {
   @Override
   public final float getXFraction() {
      return 0.5F;
   }

   @Override
   public final float getYFraction() {
      return 0.375F;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof CustomAlignment) {
            if(Float.compare(0.5F, 0.5F) != 0) {
               return false;
            }

            if(Float.compare(0.375F, 0.375F) != 0) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(0.5F) * 31 + Float.hashCode(0.375F);
   }

   @Override
   public final String toString() {
      return "Custom(xFraction=0.5, yFraction=0.375)";
   }
}
