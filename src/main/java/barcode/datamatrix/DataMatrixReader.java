/*
 * Decodes a Data Matrix symbol from a binary bitmap into a Result2 carrying text, raw bytes,
 * corner points and optional metadata. Without a PURE_BARCODE hint, decode takes four points from
 * a WhiteRectangleDetector reached through an l_2 helper. It then reorders and completes the
 * corners, sizes the module grid, samples it through a perspective transform and passes the bits
 * to the shared zxing Decoder. With the hint, it measures the module size from the first run of
 * set pixels at the image's top-left and samples module centres directly. The one Decoder instance
 * is reused across calls.
 */
package barcode.datamatrix;

import androidx.compose.foundation.text.input.internal.l_2;

import app.barcode2.BinaryBitmap;
import app.barcode2.Reader;
import app.barcode2.Result2;
import app.barcode2.ResultPoint;
import app.util3.MiscUtils;
import barcode.common.BitMatrixImage;
import barcode.common.PerspectiveTransform;
import barcode.detector.WhiteRectangleDetector;
import barcode.result.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.ArrayList;
import java.util.EnumMap;

public final class DataMatrixReader implements Reader {
    /**
     * Shared zero-length array used as the points of a pure-barcode result, since that path
     * locates no corners.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    /**
     * reset does nothing; the Decoder field is kept as it is between calls.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final Result2 decode(BinaryBitmap binaryBitmap, EnumMap enumMap) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // A null hint map is treated like one without PURE_BARCODE, so the detector path runs.
        if (enumMap == null || !enumMap.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrixImage blackMatrix = binaryBitmap.getBlackMatrix();
            l_2 detector = new l_2(blackMatrix);
            // Indexes 3 and 2 are read into pointC and pointD, so the pairs AB, BC, CD and DA
            // below take the detected points in the order 0, 1, 3, 2.
            ResultPoint[] detected = ((WhiteRectangleDetector) detector.u).detect();
            ResultPoint pointA = detected[0];
            ResultPoint pointB = detected[1];
            ResultPoint pointC = detected[3];
            ResultPoint pointD = detected[2];
            // Each adjacent pair gets one detector.o value, and these four values are compared to
            // choose which corner leads.
            int distanceAB = detector.o(pointA, pointB);
            int distanceBC = detector.o(pointB, pointC);
            int distanceCD = detector.o(pointC, pointD);
            int distanceDA = detector.o(pointD, pointA);
            // rotate the corners so that the side with the smallest count comes first
            ResultPoint[] ordered = {pointD, pointA, pointB, pointC};
            // distanceAB and then distanceCD carry the smallest value so far, so each later test
            // compares against the running minimum. For values 9, 7, 8 and 10 the first test swaps
            // in 7, and neither later test fires.
            if (distanceAB > distanceBC) {
                ordered[0] = pointA;
                ordered[1] = pointB;
                ordered[2] = pointC;
                ordered[3] = pointD;
                distanceAB = distanceBC;
            }
            if (distanceAB > distanceCD) {
                ordered[0] = pointB;
                ordered[1] = pointC;
                ordered[2] = pointD;
                ordered[3] = pointA;
            } else {
                distanceCD = distanceAB;
            }
            if (distanceCD > distanceDA) {
                ordered[0] = pointC;
                ordered[1] = pointD;
                ordered[2] = pointA;
                ordered[3] = pointB;
            }
            ResultPoint first = ordered[0];
            ResultPoint second = ordered[1];
            ResultPoint third = ordered[2];
            ResultPoint fourth = ordered[3];
            // The step count is four times one more than the o value of first and fourth; an o
            // value of 9 gives 40.
            int shiftDistance = (detector.o(first, fourth) + 1) << 2;
            ResultPoint shiftedSecond = l_2.n(second, third, shiftDistance);
            ResultPoint shiftedThird = l_2.n(third, second, shiftDistance);
            // This comparison decides whether the order stays first-led or is rotated by one to
            // start at second.
            if (detector.o(shiftedSecond, first) < detector.o(shiftedThird, fourth)) {
                ordered[0] = first;
                ordered[1] = second;
                ordered[2] = third;
                ordered[3] = fourth;
            } else {
                ordered[0] = second;
                ordered[1] = third;
                ordered[2] = fourth;
                ordered[3] = first;
            }
            ResultPoint cornerA = ordered[0];
            ResultPoint cornerB = ordered[1];
            ResultPoint cornerC = ordered[2];
            ResultPoint cornerD = ordered[3];
            int distanceAD = detector.o(cornerA, cornerD);
            // Both shift counts follow the same four-times-one-more rule, each using the o value
            // across the opposite pair of corners.
            ResultPoint shiftedA = l_2.n(cornerA, cornerB, (detector.o(cornerB, cornerD) + 1) << 2);
            ResultPoint shiftedC = l_2.n(cornerC, cornerB, (distanceAD + 1) << 2);
            int distanceShiftedA = detector.o(shiftedA, cornerD);
            int distanceShiftedC = detector.o(shiftedC, cornerD);
            // two candidates for the last corner, extrapolated along the opposite sides
            ResultPoint resolvedD = new ResultPoint((cornerC.x - cornerB.x) / (distanceShiftedA + 1) + cornerD.x, (cornerC.y - cornerB.y) / (distanceShiftedA + 1) + cornerD.y);
            ResultPoint alternativeD = new ResultPoint((cornerA.x - cornerB.x) / (distanceShiftedC + 1) + cornerD.x, (cornerA.y - cornerB.y) / (distanceShiftedC + 1) + cornerD.y);
            // A candidate is kept only when detector.j accepts it. When neither is accepted the
            // corner becomes null and decode fails with NotFoundException. When both pass, the
            // summed o comparison below picks between them.
            if (!detector.j(resolvedD)) {
                resolvedD = detector.j(alternativeD) ? alternativeD : null;
            } else if (detector.j(alternativeD)) {
                if (detector.o(shiftedA, resolvedD) + detector.o(shiftedC, resolvedD) <= detector.o(shiftedA, alternativeD) + detector.o(shiftedC, alternativeD)) {
                    resolvedD = alternativeD;
                }
            }
            // ordered[3] is written before the null check, but the array is not read again if the
            // throw happens.
            ordered[3] = resolvedD;
            if (resolvedD == null) {
                throw NotFoundException.u;
            }
            ResultPoint resolvedA = ordered[0];
            ResultPoint resolvedB = ordered[1];
            ResultPoint resolvedC = ordered[2];
            int distanceToD = detector.o(resolvedA, resolvedD) + 1;
            ResultPoint shiftedResolvedA = l_2.n(resolvedA, resolvedB, (detector.o(resolvedC, resolvedD) + 1) << 2);
            ResultPoint shiftedResolvedC = l_2.n(resolvedC, resolvedB, distanceToD << 2);
            int distanceA = detector.o(shiftedResolvedA, resolvedD);
            // Here too the counts are one more than the o values, made even below; o values of 12
            // and 13 both give 14.
            int dimensionTop = distanceA + 1;
            int distanceC = detector.o(shiftedResolvedC, resolvedD);
            int dimensionRight = distanceC + 1;
            // odd counts are rounded up to even
            if ((dimensionTop & 1) == 1) {
                dimensionTop = distanceA + 2;
            }
            if ((dimensionRight & 1) == 1) {
                dimensionRight = distanceC + 2;
            }
            ResultPoint[] gridCorners = new ResultPoint[4];
            // The centre is the plain average of the four corners, and each corner is then passed
            // through l_2.l with that centre.
            float centerX = (resolvedA.x + resolvedB.x + resolvedC.x + resolvedD.x) / 4.0f;
            float centerY = (resolvedA.y + resolvedB.y + resolvedC.y + resolvedD.y) / 4.0f;
            ResultPoint movedA = l_2.l(resolvedA, centerX, centerY);
            ResultPoint movedB = l_2.l(resolvedB, centerX, centerY);
            ResultPoint movedC = l_2.l(resolvedC, centerX, centerY);
            ResultPoint movedD = l_2.l(resolvedD, centerX, centerY);
            // Each grid corner comes from two l_2.n calls: first toward one neighbour by
            // stepsRight, then toward the other by stepsTop. Both step counts are four times the
            // rounded counts, so a count of 10 gives 40.
            int stepsRight = dimensionRight << 2;
            ResultPoint shiftedMovedA = l_2.n(movedA, movedB, stepsRight);
            int stepsTop = dimensionTop << 2;
            gridCorners[0] = l_2.n(shiftedMovedA, movedD, stepsTop);
            gridCorners[1] = l_2.n(l_2.n(movedB, movedA, stepsRight), movedC, stepsTop);
            gridCorners[2] = l_2.n(l_2.n(movedC, movedD, stepsRight), movedB, stepsTop);
            gridCorners[3] = l_2.n(l_2.n(movedD, movedC, stepsRight), movedA, stepsTop);
            ResultPoint gridA = gridCorners[0];
            ResultPoint gridB = gridCorners[1];
            ResultPoint gridC = gridCorners[2];
            ResultPoint gridD = gridCorners[3];
            // The grid size is measured again on the new corners and made even the same way; this
            // pair sets the sampled matrix size.
            int distanceGridAD = detector.o(gridA, gridD);
            int dimensionX = distanceGridAD + 1;
            int distanceGridCD = detector.o(gridC, gridD);
            int dimensionY = distanceGridCD + 1;
            if ((dimensionX & 1) == 1) {
                dimensionX = distanceGridAD + 2;
            }
            if ((dimensionY & 1) == 1) {
                dimensionY = distanceGridCD + 2;
            }
            // nearly square symbols are sampled as squares
            if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {
                dimensionX = Math.max(dimensionX, dimensionY);
                dimensionY = dimensionX;
            }
            // Module centres from 0.5 to dimension minus 0.5 map onto gridA, gridD, gridC and
            // gridB. Module (0,0) therefore lands at gridA, and sampleGrid reads one bit per
            // module.
            float right = dimensionX - 0.5f;
            float bottom = dimensionY - 0.5f;
            BitMatrixImage bitMatrix = MiscUtils.sampleGrid(blackMatrix, dimensionX, dimensionY,
                    PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, right, 0.5f, right, bottom, 0.5f, bottom,
                            gridA.x, gridA.y, gridD.x, gridD.y, gridC.x, gridC.y, gridB.x, gridB.y));
            // The reported points are the sampling corners, in A, B, C, D order.
            points = new ResultPoint[]{gridA, gridB, gridC, gridD};
            decoderResult = this.decoder.decode(bitMatrix);
        } else {
            BitMatrixImage blackMatrix = binaryBitmap.getBlackMatrix();
            int[] topLeft = blackMatrix.topLeft();
            int[] bottomRight = blackMatrix.bottomRight();
            // A null from either corner lookup ends decoding with NotFoundException before any
            // sampling.
            if (topLeft == null || bottomRight == null) {
                throw NotFoundException.u;
            }
            int x = topLeft[0];
            int y = topLeft[1];
            // Walks right along the top-left row while pixels are set, and the run length is taken
            // as the module size. A run that reaches the right edge fails, and so does a
            // zero-length run when the start pixel is unset.
            while (x < blackMatrix.width && blackMatrix.get(x, y)) {
                x++;
            }
            if (x == blackMatrix.width) {
                throw NotFoundException.u;
            }
            int left = topLeft[0];
            int moduleSize = x - left;
            if (moduleSize == 0) {
                throw NotFoundException.u;
            }
            int top = topLeft[1];
            int bottom = bottomRight[1];
            // Integer division drops partial modules. With top-left (10,20), bottom-right (49,59)
            // and moduleSize 4, both sides give 40 / 4 = 10 modules.
            int matrixWidth = (bottomRight[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.u;
            }
            // Sampling starts half a module in, so each read falls at a module centre. With left
            // 10 and moduleSize 4, nudge is 2 and the columns read are 12, 16, 20 and so on.
            int nudge = moduleSize / 2;
            int sampleTop = top + nudge;
            int sampleLeft = left + nudge;
            BitMatrixImage bits = new BitMatrixImage(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = row * moduleSize + sampleTop;
                for (int column = 0; column < matrixWidth; column++) {
                    if (blackMatrix.get(column * moduleSize + sampleLeft, sampleY)) {
                        bits.set(column, row);
                    }
                }
            }
            decoderResult = this.decoder.decode(bits);
            // This path locates no corners, so the result carries the shared empty points array.
            points = EMPTY_POINTS;
        }
        // Byte segments and the error-correction level are attached as metadata only when the
        // decoder supplied them, so null values add no key.
        BarcodeFormat barcodeFormat = BarcodeFormat.DATA_MATRIX;
        String text = decoderResult.text;
        byte[] rawBytes = (byte[]) decoderResult.rawBytes;
        Result2 result = new Result2(text, rawBytes, points, barcodeFormat);
        ArrayList byteSegments = (ArrayList) decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
