/*
 * Writes a value through a ValueEncoderContext. Kind 0 casts it to String; any other kind unboxes
 * it as Boolean, so null there throws NullPointerException. EncoderConfig uses 0 for String and 1
 * for Boolean.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements com.google.firebase.encoders.ValueEncoder {
    public final int kind;

    public ValueEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) context).add((String) object);
                return;
            default:
                ((ValueEncoderContext) context).add((boolean) (Boolean) object);
                return;
        }
    }
}
