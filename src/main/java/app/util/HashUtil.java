package app.util;

/** String building helper of ResultPoint.toString(). */
public final class HashUtil {
    private HashUtil() {
    }

    /** Appends the float and the closing character, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, float value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
