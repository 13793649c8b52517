/*
 * Value object with a shared INSTANCE, whose equality and hash do not depend on any instance
 * state.
 */
package app.api;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiScopeMarker {
    public static final ApiScopeMarker INSTANCE = new ApiScopeMarker();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ApiScopeMarker)) {
            return false;
        }
        // Each comparison is null against null, so any two ApiScopeMarker objects compare equal.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed nine-slot array of four FALSE flags and five nulls, so every
        // instance gets the same hash, matching equals.
        Object[] values = new Object[9];
        Boolean flag = Boolean.FALSE;
        values[0] = flag;
        values[1] = flag;
        values[2] = null;
        values[3] = flag;
        values[4] = flag;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
