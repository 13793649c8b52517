package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

/**
 * Encodes contents into a barcode image.
 */
public interface Writer {

  /**
   * Encode a barcode.
   *
   * @param contents The contents to encode in the barcode
   * @param format   The barcode format to generate
   * @return {@link BitMatrixImage} representing encoded barcode image
   * @throws WriterException if contents cannot be encoded
   */
  BitMatrix encode(String contents,
                 BarcodeFormat format) throws WriterException;

}
