package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import app.bitmatrix.BitMatrixImage;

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
  BitMatrixImage encode(String contents,
                 BarcodeFormat format) throws WriterException;

}
