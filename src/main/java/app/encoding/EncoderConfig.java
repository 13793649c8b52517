/*
 * Keeps the encoder registry an EncodingWriter reads: one map keyed by class for object encoders,
 * one for the value encoders, a fallback, and a null-handling flag. Each registration puts the
 * class in one map and removes it from the other. Through these methods a class therefore sits in
 * at most one map, and the last registration wins. The constructor pre-registers String, Boolean
 * and Date in the value map.
 */
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Date;
import java.util.HashMap;

public final class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig {
    /**
     * Kind 0 throws EncodingException for every object, so any lookup that ends at this fallback
     * fails with the type's name.
     */
    public static final MapEntryEncoder DEFAULT_FALLBACK = new MapEntryEncoder(0);
    public static final ValueEncoder STRING_ENCODER = new ValueEncoder(0);
    public static final ValueEncoder BOOLEAN_ENCODER = new ValueEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap encoders = new HashMap();
    public final HashMap instanceEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = DEFAULT_FALLBACK;
    public boolean ignoreNullValues = false;

    public EncoderConfig() {
        this.instanceEncoders.put(String.class, STRING_ENCODER);
        this.encoders.remove(String.class);
        this.instanceEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.encoders.remove(Boolean.class);
        this.instanceEncoders.put(Date.class, DATE_ENCODER);
        this.encoders.remove(Date.class);
    }

    public final com.google.firebase.encoders.config.EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        this.instanceEncoders.remove(cls);
        return this;
    }

    // The value-encoder registration the encoder-config interface also requires.
    public final com.google.firebase.encoders.config.EncoderConfig registerEncoder(Class cls, com.google.firebase.encoders.ValueEncoder valueEncoder) {
        this.instanceEncoders.put(cls, valueEncoder);
        this.encoders.remove(cls);
        return this;
    }
}
