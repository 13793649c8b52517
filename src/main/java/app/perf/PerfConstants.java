package app.perf;

import com.google.firebase.perf.util.k_2;

import java.util.List;

public abstract class PerfConstants {

    /**
     * Built once at class load from a single IntPair of 1 and 2.
     */
    public static final List VIDEO_CODEC_DISABLED = k_2.s(new IntPair(1, 2));
}
