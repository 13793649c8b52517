/*
 * Immutable value that pairs a latitude and longitude with an x and y coordinate. Equality
 * compares all four doubles with Double.compare, which treats NaN as equal to itself and 0.0 as
 * different from -0.0.
 */
package com.dordarix.vpn.ui.util;

public final class ControlPoint {
   public final double lat;
   public final double lon;
   public final double x;
   public final double y;

   public ControlPoint(double lat, double lon, double x, double y) {
      this.lat = lat;
      this.lon = lon;
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once; a non-ControlPoint returns false.
      if(this != other) {
         if(other instanceof ControlPoint) {
            ControlPoint point = (ControlPoint)other;
            if(Double.compare(this.lat, point.lat) != 0) {
               return false;
            }

            if(Double.compare(this.lon, point.lon) != 0) {
               return false;
            }

            if(Double.compare(this.x, point.x) != 0) {
               return false;
            }

            if(Double.compare(this.y, point.y) != 0) {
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
      // Each field's hash is folded in with multiplier 31, matching the field order used by
      // equals.
      return (((Double.hashCode(this.lat) * 31 + Double.hashCode(this.lon)) * 31 + Double.hashCode(this.x)) * 31 + Double.hashCode(this.y));
   }

   @Override
   public final String toString() {
      return "ControlPoint(lat=" + this.lat + ", lon=" + this.lon + ", x=" + this.x + ", y=" + this.y + ")";
   }
}
