/*
 * Value result holding one int, messageRes. Two instances are equal exactly when their messageRes
 * values match, and hashCode is derived from that same int, so equal results always hash alike.
 */
package com.dordarix.externalupdate.data.update;

public final class CorruptedResult implements UpdateResult {
    public final int messageRes;

    public CorruptedResult(int i) {
        this.messageRes = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorruptedResult)) {
            return false;
        }
        return this.messageRes == ((CorruptedResult) obj).messageRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Corrupted(messageRes=");
        // For messageRes 42 this yields Corrupted(messageRes=42).
        return sb.append(this.messageRes).append(')').toString();
    }
}
