package app.ui.dialog;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * The two field descriptors a Map.Entry is written with: key as protobuf field 1, value as field 2
 * (as the protobuf encoder writes map entries).
 */
public final class EntryFields {
    public static final FieldDescriptor KEY = FieldDescriptor.builder("key").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor VALUE = FieldDescriptor.builder("value").withProperty(AtProtobuf.builder().tag(2).build()).build();

    private EntryFields() {
    }
}
