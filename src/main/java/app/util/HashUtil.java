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

    /** One step of a generated hashCode(): adds the color's hash (Color.hashCode), then multiplies. */
    public static int mixHash(int hash, int multiplier, long color) {
        return (hash + Long.hashCode(color)) * multiplier;
    }

    /** Appends the color's text (Color.toString) and the label of the field that follows it. */
    public static void appendColor(long color, String nextLabel, StringBuilder builder) {
        builder.append(app.theme.ColorJvm.colorToString(color));
        builder.append(nextLabel);
    }
}
