package text;

/** String building helper of the settings events' toString(). */
public final class HashUtil {
    private HashUtil() {
    }

    /** Appends value and the closing character, and returns the built string. */
    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
