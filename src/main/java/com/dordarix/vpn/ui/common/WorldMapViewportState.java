/*
 * Immutable value holding a map zoom level and centre coordinates, with field-by-field equality,
 * hashing and a readable toString, so instances can be compared or used as keys.
 */
package com.dordarix.vpn.ui.common;

public final class WorldMapViewportState {
    public final float zoom;
    public final double centerLatitude;
    public final double centerLongitude;

    public WorldMapViewportState(final float zoom, final double centerLatitude, final double centerLongitude) {
        this.zoom = zoom;
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof WorldMapViewportState)) {
            return false;
        }
        else {
            final WorldMapViewportState that = (WorldMapViewportState)other;
            // Float.compare and Double.compare replace ==, so NaN equals NaN and 0.0 differs from
            // -0.0, which agrees with the bit-based hashCode.
            if (Float.compare(this.zoom, that.zoom) != 0) {
                return false;
            }
            else if (Double.compare(this.centerLatitude, that.centerLatitude) != 0) {
                return false;
            }
            else {
                return Double.compare(this.centerLongitude, that.centerLongitude) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with the multiplier 31. For example, zoom 0f, latitude
        // 0.0 and longitude 0.0 give 0*31+0, then that result *31+0, for 0.
        int result = Float.hashCode(this.zoom);
        result = result * 31 + Double.hashCode(this.centerLatitude);
        result = result * 31 + Double.hashCode(this.centerLongitude);
        return result;
    }

    @Override
    public final String toString() {
        return "WorldMapViewportState(zoom=" + this.zoom + ", centerLatitude=" + this.centerLatitude + ", centerLongitude=" + this.centerLongitude + ')';
    }
}
