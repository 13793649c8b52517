/*
 * Recreates saved states from a Parcel, choosing the type by kind, for both the plain and the
 * class-loader reading paths.
 */
package androidx.compose.runtime.snapshots;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;
import app.savedstate.BaseSavedState;

/**
 * The saved-state creators, one class for several kinds: 6 reads a BaseSavedState (always the
 * empty state), 7 reads a PagerSavedState.
 */
public final class o_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 6:
                // Kind 6 accepts only a null parent state; anything else fails rather than being
                // dropped.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.emptyState;
            case 7:
                return new PagerSavedState(parcel, loader);
            default:
                throw new IllegalStateException("unknown creator kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // A null loader leaves readParcelable to its default class loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays are typed per kind so they hold the matching state class; unknown kinds throw, as
        // in reading.
        switch (kind) {
            case 6:
                return new BaseSavedState[size];
            case 7:
                return new PagerSavedState[size];
            default:
                throw new IllegalStateException("unknown creator kind " + kind);
        }
    }
}
