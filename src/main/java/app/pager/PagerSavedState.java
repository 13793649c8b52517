/*
 * Parcelable saved state for a fragment pager that adds the current position and the adapter's own
 * saved Parcelable on top of the superclass state. writeToParcel writes the super state, then the
 * position, then the adapter state. The parcel constructor reads them back in that same order, so
 * any change to one must be mirrored in the other.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.o_2;

import app.savedstate.BaseSavedState;
import util.HashUtil;

public final class PagerSavedState extends BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new o_2(7);
    public int position;
    public Parcelable adapterState;
    public ClassLoader loader;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // A null loader falls back to this class's loader, so readParcelable can still resolve the
        // adapter state.
        if (loader == null) {
            loader = PagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public final String toString() {
        return HashUtil.appendIntAndSuffix(new StringBuilder("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" position="), position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(position);
        parcel.writeParcelable(adapterState, flags);
    }

    /**
     * Only the parent state is set here, so position stays 0 and adapterState stays null until the
     * caller fills them in.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
