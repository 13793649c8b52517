package util;

/** String building helpers of the generated toString() methods. */
public final class HashUtil {
    private HashUtil() {
    }

    /** Appends the int and the suffix, and returns the built string. */
    public static String appendIntAndSuffix(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends the text and the suffix, and returns the built string. */
    public static String concat(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** One step of a generated hashCode(): adds the color's hash (Color.hashCode), then multiplies. */
    public static int hashStep(int hash, int multiplier, long color) {
        return (hash + Long.hashCode(color)) * multiplier;
    }

    /** Appends the color's text (Color.toString) and the label of the field that follows it. */
    public static void appendColor(long color, String nextLabel, StringBuilder builder) {
        builder.append(app.theme.ColorJvm.colorToString(color));
        builder.append(nextLabel);
    }
}
