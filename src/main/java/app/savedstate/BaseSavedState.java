/*
 * Base Parcelable saved state that carries a parent superState, with the shared emptyState object
 * standing in for no parent.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.o_2;

public abstract class BaseSavedState implements Parcelable {

    public static final EmptySuperState emptyState = new EmptySuperState();

    public static final Parcelable.Creator<BaseSavedState> CREATOR = new o_2(6);

    public final Parcelable superState;

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing emptyState stores null, so a state built from the sentinel later writes a null
        // parent to the parcel.
        this.superState = parcelable == emptyState ? null : parcelable;
    }

    public BaseSavedState(Parcel parcel, ClassLoader loader) {
        Parcelable parcelable = parcel.readParcelable(loader);
        // A null parent read from a parcel is replaced with emptyState, so this constructor never
        // leaves superState null.
        if (parcelable == null) {
            parcelable = emptyState;
        }
        this.superState = parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
    }
}
