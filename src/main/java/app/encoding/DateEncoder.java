package app.encoding;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 timestamp in UTC, with milliseconds (the JSON encoder's default for
 * Date values).
 */
public final class DateEncoder implements com.google.firebase.encoders.ValueEncoder {
    private static final DateFormat FORMAT;

    static {
        FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        String text;
        synchronized (FORMAT) {
            text = FORMAT.format((Date) object);
        }
        ((ValueEncoderContext) context).add(text);
    }
}
