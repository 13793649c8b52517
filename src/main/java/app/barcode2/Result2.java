/*
 * Holds the outcome of one barcode decode: its text, raw bytes, located points and format. It also
 * keeps a metadata map that stays null until the first putMetadata or putAllMetadata call creates
 * or adopts one.
 */
package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;

/**
 * <p>Encapsulates the result of decoding a barcode within an image.</p>
 */
public final class Result2 {

  public final String text;
  public final byte[] rawBytes;
  public ResultPoint[] resultPoints;
  public final BarcodeFormat format;
  /**
   * Raw EnumMap keyed by ResultMetadataType; callers must expect null when no metadata was ever
   * added.
   */
  public EnumMap resultMetadata;

  public Result2(String text,
                byte[] rawBytes,
                ResultPoint[] resultPoints,
                BarcodeFormat format) {
    this(text, rawBytes, resultPoints, format, 0);
  }

  public Result2(String text,
                byte[] rawBytes,
                ResultPoint[] resultPoints,
                BarcodeFormat format,
                int timestamp) {
    this.text = text;
    this.rawBytes = rawBytes;
    this.resultPoints = resultPoints;
    this.format = format;
    this.resultMetadata = null;
  }

  public void putMetadata(ResultMetadataType type, Object value) {
    if (resultMetadata == null) {
      resultMetadata = new EnumMap(ResultMetadataType.class);
    }
    resultMetadata.put(type, value);
  }

  public void putAllMetadata(EnumMap metadata) {
    if (metadata != null) {
      if (resultMetadata == null) {
        // The caller's map is adopted by reference rather than copied, so later putMetadata calls
        // also write into the map the caller passed in.
        resultMetadata = metadata;
      } else {
        resultMetadata.putAll(metadata);
      }
    }
  }

  @Override
  public String toString() {
    return text;
  }

}
