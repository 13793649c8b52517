/*
 * Has the same body as TinkMessageBuilder: the w_2 goes to the u_2 constructor, a() returns the
 * inherited c, and clone() returns e_3().
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.O_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

// Builder for a message of Tink's shaded protobuf runtime.
public final class TinkProtoBuilder extends u_2 implements O_2 {

    public TinkProtoBuilder(w_2 message) {
        super(message);
    }

    @Override
    public final w_2 a() {
        return c;
    }

    @Override
    public final Object clone() {
        return e_3();
    }
}
