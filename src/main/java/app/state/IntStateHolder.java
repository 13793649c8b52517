/*
 * IntHolder whose value is the result of q_2.A applied to an a_2 built from the initial integer.
 */
package app.state;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.q_2;

import app.state.a_2;

public final class IntStateHolder implements IntHolder {
    public final i0 value;

    public IntStateHolder(int initialValue) {
        this.value = q_2.A(new a_2(initialValue));
    }
}
