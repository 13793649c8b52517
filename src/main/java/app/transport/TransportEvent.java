/*
 * Immutable event value holding a payload, a required priority and optional product data, with
 * equality and hashing over all three.
 */
package app.transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Only priority is checked here. equals and hashCode call methods on payload, so they expect a
     * non-null payload.
     */
    public TransportEvent(Object obj, Priority priority, ProductData productData) {
        this.payload = obj;
        if (priority != null) {
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null priority");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportEvent) {
            TransportEvent transportEvent = (TransportEvent) obj;
            Object otherPayload = transportEvent.payload;
            if (this.payload.equals(otherPayload) && this.priority.equals(transportEvent.priority)) {
                ProductData productData = transportEvent.productData;
                ProductData productData2 = this.productData;
                // A null productData equals only another null productData; otherwise the
                // comparison is left to this side's equals.
                if (productData2 == null) {
                    if (productData == null) {
                        return true;
                    }
                } else if (productData2.equals(productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int hash = 0;
        // Fields are folded with a multiply-by-1000003 then XOR pattern, with int overflow
        // wrapping; a null productData contributes 0 before the final multiply.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData data = this.productData;
        if (data != null) {
            hash = data.hashCode();
        }
        return (hashCode ^ hash) * 1000003;
    }

    public final String toString() {
        // The code and eventContext parts are fixed text; only payload, priority and productData
        // vary.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
