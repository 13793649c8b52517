/*
 * With kind 1 it encodes a Map.Entry as two named fields, KEY then VALUE. Every other kind throws
 * EncodingException naming the object's class, which is how EncoderConfig's kind-0 fallback
 * rejects unregistered types.
 */
package app.encoding;

import app.ui.dialog.EntryFields;

import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                // A null object throws NullPointerException here, from getClass, before the
                // EncodingException is built.
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                // The casts require a Map.Entry and an ObjectEncoderContext, otherwise
                // ClassCastException.
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                objectEncoderContext.add(EntryFields.KEY, entry.getKey());
                objectEncoderContext.add(EntryFields.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}
