package app.barcode2;

/**
 * <p>Callback which is invoked when a possible result point is found.</p>
 */
public interface ResultPointCallback {
  /**
   * Receives each candidate point as it is reported, before any result exists.
   */
  void foundPossibleResultPoint(ResultPoint point);
}
