package results

import android.graphics.Typeface

/**
 * The outcome of a font request (androidx.core's package-private FontRequestWorker.TypefaceResult):
 * the typeface with status 0, or no typeface and the failure status.
 */
class FetchResult private constructor(val value: Typeface?, val status: Int) {
    constructor(status: Int) : this(null, status)
    constructor(value: Typeface) : this(value, 0)
}
