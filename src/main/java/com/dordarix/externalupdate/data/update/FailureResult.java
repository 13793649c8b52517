/*
 * Value result holding one int, messageRes. Two instances are equal exactly when their messageRes
 * values match, and hashCode is derived from that same int, so equal results always hash alike.
 */
package com.dordarix.externalupdate.data.update;

public final class FailureResult implements UpdateResult {
    public final int messageRes;

    public FailureResult(int i) {
        this.messageRes = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        return this.messageRes == ((FailureResult) obj).messageRes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Failure(messageRes=");
        // For messageRes 7 this yields Failure(messageRes=7).
        return sb.append(this.messageRes).append(')').toString();
    }
}
