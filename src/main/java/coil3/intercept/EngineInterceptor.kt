package coil3.intercept

import android.graphics.Bitmap
import coil3.h_2
import coil3.o_2
import coil3.size.Precision
import coil3.util.f_2
import coil3.util.j
import v2.ConfigKeys
import v2.Keys
import v2.Options
import v2.Request

/**
 * Returns input unchanged when there are no transformations or the image may not be transformed;
 * otherwise only the image is replaced.
 */
internal suspend fun transform(
    input: a_2,
    request: Request,
    options: Options,
    chain: h_2,
): a_2 {
    val transformations: List<*> = o_2.d(request, Keys.transformations)
    if (transformations.isEmpty()) return input

    // Images that are not bitmaps are only transformed when the request allows it.
    val allowRGBA = input.a is coil3.a_2 || o_2.d(request, Keys.transformable)
    if (!allowRGBA) return input

    // A bitmap with a null config is checked against j.a as ARGB_8888.
    val bitmap = if (input.a is coil3.a_2 &&
        (input.a.a.config ?: Bitmap.Config.ARGB_8888) in j.a
    ) {
        // If the input image is already a compatible bitmap, skip conversion.
        input.a.a
    } else {
        // Convert the input image into a bitmap.
        val drawable = o_2.b(input.a, options.context.resources)
        f_2.c(
            drawable,
            o_2.e(options, ConfigKeys.config),
            options.width,
            options.height,
            options.precision == Precision.INEXACT,
        )
    }

    // No transformation type is kept in this build, so any element fails here.
    for (transformation in transformations) {
        if (transformation != null) throw ClassCastException()
        throw NullPointerException()
    }

    // Fields b, c and d are carried over from input unchanged.
    return a_2(coil3.a_2(bitmap), input.b, input.c, input.d)
}
