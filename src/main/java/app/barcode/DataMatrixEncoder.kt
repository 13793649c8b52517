/*
 * Encodes a string as a Data Matrix symbol and renders it into a fixed-minimum-size bit image. The
 * same class also carries unrelated helpers: window-inset padding, menu callbacks, a mode-selected
 * flag lookup, a calendar style factory, typeface creation, hex and UTF-8 byte strings, and
 * statistics mapping. Encoding runs in stages. The character encoders fill an EncodingState's
 * codewords, which are padded to the chosen symbol's capacity. Reed-Solomon blocks are then
 * appended, ByteMatrixPlacer lays the bits out diagonally, and alignment borders are added before
 * scaling. The instance's own encode(EncodingState) is the encoder at index 5 of the shortcut
 * table, so encode(String) constructs it recursively.
 */
package app.barcode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View

import app.barcode.encoder.CodewordEncoder
import app.barcode.encoder.EncodingState
import app.barcode.encoder.ReedSolomon
import app.barcode.encoder.SymbolSpec
import app.barcode.encoder.TextModeEncoder
import app.barcode.image.BitMatrixImage
import app.barcode.matrix.QrBitMatrix
import app.barcode.placement.ByteMatrixPlacer
import app.barcode2.BarcodeWriter
import app.concurrent.ColorResolver
import app.font.TypefaceWeight
import app.handler.InsetsHandler
import app.menu.MenuCallback
import app.menu.MenuModel
import app.panel.PanelCallback
import app.resources.CalendarStyleRes
import app.state.AlertsAndHistoryState
import app.stats.StatisticsInfoDto
import app.style.StyleListener
import app.ui.content.InsetsPadding
import app.ui.content.ViewInsetsListener
import app.ui.insets.SystemInsets
import app.ui.shape.ShapeAppearance
import app.util.HexDigits
import okio.ArrayChecks
import app.util.check.ArgumentChecks
import app.util.validation.DefaultCharsets

import com.dordarix.vpn.domain.model.statistics.DailyStatisticDomain
import com.dordarix.vpn.domain.model.statistics.StatisticsInfoDomain
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.K2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.c4
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.datamatrix.encoder.SymbolShapeHint

import java.util.Arrays

import okio.ByteString

/**
 * The mode passed to the constructor only selects which branch getFlag takes; the no-argument
 * constructor uses 21, which falls into getFlag's else branch.
 */
class DataMatrixEncoder(@JvmField val mode: Int) :
    BarcodeWriter,
    CodewordEncoder,
    StyleListener,
    PanelCallback,
    BarcodeEncoder,
    ViewInsetsListener,
    AlertsAndHistoryState,
    InsetsHandler,
    MenuCallback {

    constructor() : this(21) {
        androidx.collection.g_2(null)
        HashMap<Any, Any>()
    }

    override fun encode(contents: String, format: BarcodeFormat): BitMatrixImage {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format !== BarcodeFormat.DATA_MATRIX) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
        }
        // FORCE_NONE places no square-or-rectangle restriction on the symbol size chosen by
        // updateSymbolInfo and SymbolSpec.lookup.
        val shape: SymbolShapeHint = SymbolShapeHint.FORCE_NONE
        // The array index is the encoding state: an encoder sets context.newEncoding to an index
        // here, and the loop below switches to that encoder for the following characters.
        val shortcutEncoders: Array<CodewordEncoder> = arrayOf(
            AsciiModeEncoder(19),
            C40ModeEncoder(19),
            TextModeEncoder(0),
            TextModeEncoder(1),
            EdifactModeEncoder(19),
            DataMatrixEncoder(19)
        )
        val context = EncodingState(contents)
        context.shapeHint = shape
        if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword('\u00ec')
            context.skipAtEnd = 2
            context.pos += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword('\u00ed')
            context.skipAtEnd = 2
            context.pos += 7
        }
        // Encoding always starts in the encoder at index 0 and keeps using it until some encoder
        // requests a switch.
        var currentShortcutState = 0
        while (context.hasMoreCharacters()) {
            shortcutEncoders[currentShortcutState].encode(context)
            val newEncoding = context.newEncoding
            if (newEncoding >= 0) {
                // newEncoding is reset to -1 so that a switch request is consumed exactly once.
                context.newEncoding = -1
                currentShortcutState = newEncoding
            }
        }

        val buffer = context.codewords
        val available = buffer.length
        // The symbol is sized from the codewords written so far, and its data capacity becomes the
        // target for padding.
        context.updateSymbolInfo(buffer.length)
        val capacity = context.symbolInfo.dataCapacity
        // The extra codeword is written only when there is room and the last encoder was not one
        // of those at indices 0, 4 or 5.
        if (available < capacity &&
            currentShortcutState != 0 &&
            currentShortcutState != 5 &&
            currentShortcutState != 4
        ) {
            context.writeCodeword('\u00fe')
        }
        // The first pad codeword is appended as is; every later one is randomized by the loop
        // below.
        if (buffer.length < capacity) {
            buffer.append('\u0081')
        }

        // Fill the remaining capacity with pseudo-random pad codewords
        while (buffer.length < capacity) {
            // The pad value depends on its 1-based position; for example at length 10,
            // (11*149)%253 is 121 and 121+130 is 251, which is at most 254, so 251 is appended.
            val randomized = (buffer.length + 1) * 149 % 253
            var padValue = randomized + 130
            if (padValue > 254) {
                padValue = randomized - 124
            }
            buffer.append(padValue.toChar())
        }

        val encoded = buffer.toString()
        // The lookup is repeated with the final length, which now equals the capacity, so
        // generateECBlocks' length check passes.
        val symbolInfo = SymbolSpec.lookup(encoded.length, shape)
        val encodedBlocks = generateECBlocks(encoded, symbolInfo)

        val regionWidth = symbolInfo.regionWidth
        val regionHeight = symbolInfo.regionHeight
        // The placer covers only the data regions, without alignment borders; its width and height
        // are regions times region size.
        val placer = ByteMatrixPlacer(
            encodedBlocks,
            symbolInfo.horizontalRegions() * regionWidth,
            symbolInfo.verticalRegions() * regionHeight
        )

        // Place the codewords into the module grid, handling the four corner cases
        var col = 0
        // pos indexes the codeword being placed, while row and col trace the diagonal path that
        // begins at row 4, column 0.
        var pos = 0
        var row = 4
        var numCols: Int
        var numRows: Int
        var secondLastRow: Int
        var bits: ByteArray
        do {
            numCols = placer.numCols
            numRows = placer.numRows
            // Each corner case puts the eight bits of one codeword (the last argument, 1 to 8)
            // into fixed wrap-around positions, then advances pos.
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placer.placeModule(lastRow, 0, pos, 1)
                placer.placeModule(lastRow, 1, pos, 2)
                placer.placeModule(lastRow, 2, pos, 3)
                placer.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placer.placeModule(0, lastCol, pos, 5)
                placer.placeModule(1, lastCol, pos, 6)
                placer.placeModule(2, lastCol, pos, 7)
                placer.placeModule(3, lastCol, pos, 8)
                pos++
            }
            secondLastRow = numRows - 2
            // This corner pattern applies only when the column count is not a multiple of 4.
            if (row == secondLastRow && col == 0 && numCols % 4 != 0) {
                placer.placeModule(numRows - 3, 0, pos, 1)
                placer.placeModule(secondLastRow, 0, pos, 2)
                placer.placeModule(numRows - 1, 0, pos, 3)
                placer.placeModule(0, numCols - 4, pos, 4)
                placer.placeModule(0, numCols - 3, pos, 5)
                placer.placeModule(0, numCols - 2, pos, 6)
                val lastCol = numCols - 1
                placer.placeModule(0, lastCol, pos, 7)
                placer.placeModule(1, lastCol, pos, 8)
                pos++
            }
            if (row == secondLastRow && col == 0 && numCols % 8 == 4) {
                placer.placeModule(numRows - 3, 0, pos, 1)
                placer.placeModule(secondLastRow, 0, pos, 2)
                placer.placeModule(numRows - 1, 0, pos, 3)
                placer.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placer.placeModule(0, lastCol, pos, 5)
                placer.placeModule(1, lastCol, pos, 6)
                placer.placeModule(2, lastCol, pos, 7)
                placer.placeModule(3, lastCol, pos, 8)
                pos++
            }
            // This pattern is reached only after row has moved past the bottom edge, at column 2,
            // and only for widths that are multiples of 8.
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val nextPos = pos + 1
                val lastRow = numRows - 1
                placer.placeModule(lastRow, 0, pos, 1)
                val lastCol = numCols - 1
                placer.placeModule(lastRow, lastCol, pos, 2)
                val thirdLastCol = numCols - 3
                placer.placeModule(0, thirdLastCol, pos, 3)
                val secondLastCol = numCols - 2
                placer.placeModule(0, secondLastCol, pos, 4)
                placer.placeModule(0, lastCol, pos, 5)
                placer.placeModule(1, thirdLastCol, pos, 6)
                placer.placeModule(1, secondLastCol, pos, 7)
                placer.placeModule(1, lastCol, pos, 8)
                pos = nextPos
            }
            // Sweep upward diagonally
            do {
                // A negative byte marks a module not yet filled; placeCharacter is called only on
                // such cells, so modules already set by a corner pattern are skipped.
                bits = placer.bits as ByteArray
                if (row < numRows && col >= 0 && bits[row * numCols + col] < 0) {
                    placer.placeCharacter(row, col, pos)
                    pos++
                }
                // The upward sweep moves up two rows and right two columns and stops before
                // leaving the top or right edge.
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                row = nextRow
                col = nextCol
            } while (true)
            // Moving one row up and five columns right gives the start of the next downward
            // diagonal.
            row--
            col += 5
            // Sweep downward diagonally
            do {
                if (row >= 0 && col < numCols && bits[row * numCols + col] < 0) {
                    placer.placeCharacter(row, col, pos)
                    pos++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            } while (true)
            // Moving five rows down and one column left gives the start of the next upward
            // diagonal, and the outer loop runs until both coordinates pass the grid.
            row += 5
            col--
        } while (row < numRows || col < numCols)

        val lastCol = numCols - 1
        val lastRow = numRows - 1
        // If the bottom-right module is still empty after placement, it and the module diagonally
        // above-left of it are set to 1.
        if (bits[lastRow * numCols + lastCol] < 0) {
            val one = 1.toByte()
            bits[lastRow * numCols + lastCol] = one
            bits[secondLastRow * numCols + (numCols - 2)] = one
        }

        val symbolWidth = symbolInfo.horizontalRegions() * regionWidth
        val symbolHeight = symbolInfo.verticalRegions() * regionHeight
        // Each region gains two border modules per axis; for example, one 10x10 data region
        // becomes a 12x12 matrix.
        val matrix = QrBitMatrix(
            symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() shl 1),
            symbolInfo.verticalRegions() * regionHeight + (symbolInfo.verticalRegions() shl 1),
            2
        )
        var matrixY = 0
        for (y in 0 until symbolHeight) {
            val rowInRegion = y % regionHeight
            // Before the first row of each region, a row of alternating modules is written, set at
            // even x.
            if (rowInRegion == 0) {
                var matrixX = 0
                val limit = symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() shl 1)
                var x = 0
                while (x < limit) {
                    matrix.set(matrixX, x % 2 == 0, matrixY)
                    x++
                    matrixX++
                }
                matrixY++
            }
            var matrixX = 0
            for (x in 0 until symbolWidth) {
                val colInRegion = x % regionWidth
                // Each region's left edge column is always set.
                if (colInRegion == 0) {
                    matrix.set(matrixX, true, matrixY)
                    matrixX++
                }
                matrix.set(matrixX, bits[y * numCols + x].toInt() == 1, matrixY)
                matrixX++
                if (colInRegion == regionWidth - 1) {
                    matrix.set(matrixX, y % 2 == 0, matrixY)
                    matrixX++
                }
            }
            matrixY++
            if (rowInRegion == regionHeight - 1) {
                var matrixX = 0
                val limit = symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() shl 1)
                var x = 0
                while (x < limit) {
                    matrix.set(matrixX, true, matrixY)
                    x++
                    matrixX++
                }
                matrixY++
            }
        }
        return convertMatrix(matrix)
    }

    /**
     * Scales the module matrix by an integer factor and centers it in a 300x300 image when the
     * matrix fits; otherwise it is drawn at one pixel per module from the origin.
     */
    private fun convertMatrix(matrix: QrBitMatrix): BitMatrixImage {
        val width = matrix.width
        val outputWidth = Math.max(MIN_IMAGE_WIDTH, width)
        val height = matrix.height
        val outputHeight = Math.max(MIN_IMAGE_HEIGHT, height)

        // For an 18x18 matrix, the scale is min(300/18, 300/18), which is 16; the left and top
        // offsets are (300-288)/2, which is 6.
        val scale = Math.min(outputWidth / width, outputHeight / height)
        var left = (outputWidth - width * scale) / 2
        var top = (outputHeight - height * scale) / 2

        val image: BitMatrixImage
        if (MIN_IMAGE_HEIGHT >= height && MIN_IMAGE_WIDTH >= width) {
            image = BitMatrixImage(MIN_IMAGE_WIDTH, MIN_IMAGE_HEIGHT)
        } else {
            image = BitMatrixImage(width, height)
            left = 0
            top = 0
        }
        // The image starts with all bits cleared, so only modules equal to 1 are drawn as filled
        // squares.
        Arrays.fill(image.bits, 0)

        for (i in 0 until height) {
            for (j in 0 until width) {
                if (matrix.get(j, i) == 1) {
                    image.setRegion(left + (j * scale), top + (i * scale), scale, scale)
                }
            }
        }
        return image
    }

    /**
     * Appends Reed-Solomon error codewords to data codewords whose count must equal the symbol's
     * data capacity, otherwise an IllegalArgumentException is thrown.
     */
    private fun generateECBlocks(
        codewords: String,
        symbolInfo: SymbolSpec
    ): String {
        val factorSets = ReedSolomon.factors
        val dataCapacity = symbolInfo.dataCapacity
        if (codewords.length != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCodewords = symbolInfo.errorCodewords
        val sb = StringBuilder(dataCapacity + errorCodewords)
        sb.append(codewords)

        val blockCount = symbolInfo.blockCount()
        if (blockCount == 1) {
            sb.append(ReedSolomon.createECCBlock(errorCodewords, codewords))
        } else {
            // The builder was created with room for data plus error codewords, so setting its
            // length to its capacity opens slots after the data that the interleaved loop fills by
            // index.
            sb.setLength(sb.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)

            for (i in dataSizes.indices) {
                dataSizes[i] = symbolInfo.dataLengthForBlock(i + 1)
                errorSizes[i] = symbolInfo.blockErrorCodewords
            }

            // Interleave the blocks and compute the error correction of each one
            for (blockNumber in dataSizes.indices) {
                val temp = StringBuilder(dataSizes[blockNumber])
                var index = blockNumber
                while (index < dataCapacity) {
                    temp.append(codewords[index])
                    index += blockCount
                }
                val ecBytes = ReedSolomon.createECCBlock(errorSizes[blockNumber], temp.toString())
                var i = blockNumber
                var j = 0
                // The block's error codewords go into the same interleaved positions after the
                // data: dataCapacity+b, then dataCapacity+b+blockCount, and so on.
                while (i < errorSizes[blockNumber] * blockCount) {
                    sb.setCharAt(dataCapacity + i, ecBytes[j])
                    i += blockCount
                    j++
                }
            }
        }
        return sb.toString()
    }

    /**
     * Copies raw characters behind a length field and stops, requesting a switch to encoder 0,
     * when the helper call's result for the rest of the message is anything other than 5.
     */
    override fun encode(context: EncodingState) {
        val builder = StringBuilder()
        // Placeholder for the length field
        builder.append('\u0000')

        while (context.hasMoreCharacters()) {
            builder.append(context.currentChar())
            context.pos++
            if (com.google.firebase.perf.util.j.v(context.message, context.pos, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }

        val dataCount = builder.length - 1
        val codewords = context.codewords
        val currentSize = codewords.length + dataCount + 1
        context.updateSymbolInfo(currentSize)
        // The length is written only when characters remain or the symbol would still have unused
        // data capacity after this run.
        val mustPad = context.symbolInfo.dataCapacity - currentSize > 0
        if (context.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException(
                        "Message length not in valid ranges: $dataCount"
                    )
                }
                // Lengths above 249 use two codewords; for example, 300 gives 300/250+249, which
                // is 250, followed by 300%250, which is 50. The 1555 limit keeps the first
                // codeword at most 255.
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }

        val length = builder.length
        for (i in 0 until length) {
            val c = builder[i]
            // Each output codeword is offset by a value from its 1-based position and wrapped into
            // 0 to 255; at position 6, (6*149)%255+1 is 130, so an input of 200 becomes 330, and
            // subtracting 256 gives 74.
            var randomized = (codewords.length + 1) * 149 % 255 + 1 + c.code
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(randomized.toChar())
        }
    }

    /**
     * Each mode from 0 to 3 has its own branch and any other mode takes the last one; mode 3
     * yields a nullable String and the others yield a Boolean.
     */
    override fun getFlag(): Any? {
        return when (this.mode) {
            0 -> {
                K3_2.t.get() as N3_2 as M3_2
                M3_2.a.a() as Boolean
            }

            1 -> {
                c4.t.get() as f4_2 as e4_2
                e4_2.a.a() as Boolean
            }

            2 -> {
                a3_2.t.get() as d3_2 as c3_2
                c3_2.a.a() as Boolean
            }

            3 -> {
                I2_2.t.get() as L2_2 as K2
                K2.E.a() as String?
            }

            else -> {
                y3_2.t.get() as B3_2 as A3_2
                A3_2.a.a() as Boolean
            }
        }
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {}

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        return false
    }

    /**
     * The bottom inset is added to the bottom padding, and the left and right insets are added to
     * start and end according to layout direction; in RTL the right inset goes to start. The
     * padding object keeps the accumulated values.
     */
    override fun onApplyWindowInsets(view: View, insets: SystemInsets, padding: InsetsPadding): SystemInsets {
        val bottom = padding.bottom
        padding.bottom = insets.bottom() + bottom
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.left()
        val right = insets.right()
        padding.start += if (isRtl) right else left
        val start = padding.start
        padding.end += if (isRtl) left else right
        val end = padding.end
        view.setPaddingRelative(start, padding.top, end, padding.bottom)
        return insets
    }

    override fun map(o: Any?): Any {
        // Input that is not a StatisticsInfoDto fails with ClassCastException.
        return toDomain(o as StatisticsInfoDto)
    }

    companion object {
        private const val MIN_IMAGE_WIDTH = 300
        private const val MIN_IMAGE_HEIGHT = 300

        /** Piecewise linear interpolation of [value] between the given lookup tables, keeping its sign. */
        @JvmStatic
        fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val abs = Math.abs(value)
            val sign = Math.signum(value)
            var index = Arrays.binarySearch(sourceValues, abs)
            if (index >= 0) {
                return sign * targetValues[index]
            }
            // binarySearch returns -(insertion point)-1 on a miss, so after the increment, upper
            // is the insertion point and lower is the entry before it.
            index++
            val upper = -index
            val lower = upper - 1
            if (lower >= sourceValues.size - 1) {
                val lastSource = sourceValues[sourceValues.size - 1]
                val lastTarget = targetValues[sourceValues.size - 1]
                if (lastSource == 0.0f) {
                    return 0.0f
                }
                // Past the last entry, the value is extrapolated along the line through the origin
                // and the last point; the signed value is used, so the sign carries through.
                return lastTarget / lastSource * value
            }
            val endTarget: Float
            val endSource: Float
            val startSource: Float
            val startTarget: Float
            // Below the first entry, the value is interpolated from the origin toward the first
            // point.
            if (lower == -1) {
                endSource = sourceValues[0]
                endTarget = targetValues[0]
                startSource = 0.0f
                startTarget = 0.0f
            } else {
                startSource = sourceValues[lower]
                endSource = sourceValues[upper]
                startTarget = targetValues[lower]
                endTarget = targetValues[upper]
            }
            val fraction = if (startSource == endSource) 0.0f else (abs - startSource) / (endSource - startSource)
            return ((endTarget - startTarget) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTarget) * sign
        }

        @JvmStatic
        fun createCalendarItemStyle(context: Context, styleResId: Int): DataMatrixEncoder {
            if (styleResId == 0) {
                throw IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0")
            }
            val array: TypedArray = context.obtainStyledAttributes(styleResId, CalendarStyleRes.MaterialCalendarItem)
            val insetLeft = array.getDimensionPixelOffset(CalendarStyleRes.MaterialCalendarItem_android_insetLeft, 0)
            val insetTop = array.getDimensionPixelOffset(CalendarStyleRes.MaterialCalendarItem_android_insetTop, 0)
            val insetRight = array.getDimensionPixelOffset(CalendarStyleRes.MaterialCalendarItem_android_insetRight, 0)
            val insetBottom = array.getDimensionPixelOffset(CalendarStyleRes.MaterialCalendarItem_android_insetBottom, 0)
            val rect = Rect(insetLeft, insetTop, insetRight, insetBottom)
            ColorResolver.resolve(context, array, CalendarStyleRes.MaterialCalendarItem_itemFillColor)
            ColorResolver.resolve(context, array, CalendarStyleRes.MaterialCalendarItem_itemTextColor)
            ColorResolver.resolve(context, array, CalendarStyleRes.MaterialCalendarItem_itemStrokeColor)
            array.getDimensionPixelSize(CalendarStyleRes.MaterialCalendarItem_itemStrokeWidth, 0)
            ShapeAppearance.builder(
                context,
                array.getResourceId(CalendarStyleRes.MaterialCalendarItem_itemShapeAppearance, 0),
                array.getResourceId(CalendarStyleRes.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)
            ).build()
            // The typed array is recycled once every attribute has been read and before any check
            // can throw.
            array.recycle()
            val style = DataMatrixEncoder(10)
            // Each inset must be non-negative; the checks run after the array is already recycled.
            ArgumentChecks.checkNonNegative(rect.left)
            ArgumentChecks.checkNonNegative(rect.top)
            ArgumentChecks.checkNonNegative(rect.right)
            ArgumentChecks.checkNonNegative(rect.bottom)
            return style
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: TypefaceWeight, style: Int): Typeface {
            // The default typeface is returned only for style 0, normal weight, and a null or
            // empty family name; in the other call, only style 1 sets italic.
            if (style == 0 && weight == TypefaceWeight.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                weight.weight,
                style == 1
            )
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Odd-length input throws, because every byte needs two hex digits.
            if (hex.length % 2 != 0) {
                val message = "".plus(hex)
                throw IllegalArgumentException(message.toString())
            }
            val byteCount = hex.length / 2
            val result = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                val index = i * 2
                // The first digit's value is shifted into the high four bits; for example, "a1"
                // gives 10 shl 4, which is 160, plus 1, for 161, which is stored as the byte -95.
                val highDigit = HexDigits.decode(hex[index]) shl 4
                result[i] = (HexDigits.decode(hex[index + 1]) + highDigit).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            val bytes = toByteArray(DefaultCharsets.UTF_8)
            val byteString = ByteString(bytes)
            byteString.t = this
            return byteString
        }

        @JvmStatic
        fun toDomain(unmapped: StatisticsInfoDto): StatisticsInfoDomain {
            // A null daily list maps to an empty list, and null received, sent or duration values
            // become 0L and a null date becomes an empty string.
            val dailyStatistics = unmapped.daily?.map { daily ->
                DailyStatisticDomain(
                    daily.received.orZero<Long>(),
                    daily.sent.orZero<Long>(),
                    daily.duration.orZero<Long>(),
                    daily.date ?: ""
                )
            } ?: emptyList()
            return StatisticsInfoDomain(dailyStatistics, unmapped.totalReceived, unmapped.totalSent, "")
        }

        @JvmStatic
        fun wrapBytes(data: ByteArray): ByteString {
            val empty = ByteString.u
            val size = data.size
            ArrayChecks.checkOffsetAndCount(data.size, 0, size)
            // copyOfRange gives the ByteString its own copy, so later changes to data do not
            // affect it.
            return ByteString(data.copyOfRange(0, size))
        }

        /** Returns this number as [T], or zero of that type when it is null. */
        private inline fun <reified T : Number> Number?.orZero(): T {
            return when (T::class) {
                // A non-null value is cast, not converted, so it must already be of type T; for
                // example, an Int receiver with T of Long fails the cast.
                Int::class -> (this ?: 0) as T
                Long::class -> (this ?: 0L) as T
                Float::class -> (this ?: 0.0f) as T
                Double::class -> (this ?: 0.0) as T
                Short::class -> (this ?: 0.toShort()) as T
                Byte::class -> (this ?: 0.toByte()) as T
                else -> throw IllegalArgumentException("Unsupported number type")
            }
        }
    }
}
