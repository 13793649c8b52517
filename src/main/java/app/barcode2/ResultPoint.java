/*
 * Immutable 2-D point whose equality compares its float coordinates exactly and whose hash mixes
 * both coordinates' bit patterns. A static helper measures the Euclidean distance between two
 * points through ZXing's MathUtils.
 */
package app.barcode2;

import com.google.zxing.common.detector.MathUtils;

import app.util.HashUtil;

/**
 * <p>Encapsulates a point of interest in an image containing a barcode.</p>
 */
public class ResultPoint {

  public final float x;
  public final float y;

  public ResultPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ResultPoint) {
      ResultPoint otherPoint = (ResultPoint) other;
      // Coordinates are compared with ==, so points match only on identical values, with no
      // tolerance.
      return this.x == otherPoint.x && this.y == otherPoint.y;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
  }

  @Override
  public final String toString() {
    return HashUtil.appendAndBuild(new StringBuilder("(").append(x).append(','), y, ')');
  }

  public static float distance(ResultPoint pattern1, ResultPoint pattern2) {
    return MathUtils.distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y);
  }
}
