/*
 * Holds one constant list containing a single Pair of 1 and 2.
 */
package app.perf;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PerfConstants {

    public static final List VIDEO_CODEC_DISABLED = CollectionsKt.listOf(new Pair(1, 2));
}
