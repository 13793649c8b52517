/*
 * Immutable value that holds a scale and an offset for each of two axes. equals uses
 * Double.compare on all four fields, so NaN equals NaN while 0.0 and -0.0 differ. This stays
 * consistent with hashCode, which is built from Double.hashCode.
 */
package com.dordarix.vpn.ui.util;

public final class Calibration {
   public final double scaleX;
   public final double offsetX;
   public final double scaleY;
   public final double offsetY;

   public Calibration(double scaleX, double offsetX, double scaleY, double offsetY) {
      this.scaleX = scaleX;
      this.offsetX = offsetX;
      this.scaleY = scaleY;
      this.offsetY = offsetY;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof Calibration) {
            Calibration calibration = (Calibration)other;
            if(Double.compare(this.scaleX, calibration.scaleX) != 0) {
               return false;
            }

            if(Double.compare(this.offsetX, calibration.offsetX) != 0) {
               return false;
            }

            if(Double.compare(this.scaleY, calibration.scaleY) != 0) {
               return false;
            }

            if(Double.compare(this.offsetY, calibration.offsetY) != 0) {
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
      // The four field hashes are combined in declaration order with multiplier 31, so objects
      // that are equal under equals always hash the same.
      return (((Double.hashCode(this.scaleX) * 31 + Double.hashCode(this.offsetX)) * 31 + Double.hashCode(this.scaleY)) * 31 + Double.hashCode(this.offsetY));
   }

   @Override
   public final String toString() {
      // The offsets are labelled offX and offY here, not by their field names.
      return "Calibration(scaleX=" + this.scaleX + ", offX=" + this.offsetX + ", scaleY=" + this.scaleY + ", offY=" + this.offsetY + ")";
   }
}
