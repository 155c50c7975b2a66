/*
 * Parcelable creator that restores the shared empty SavedState. It reads one nested parcelable as
 * the super state, requires it to be null, and returns the same instance every time.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.SavedState;

/** Creator of the empty base SavedState: a parcel with a super state is rejected. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        // The shared empty instance cannot carry a super state, so a parcel that holds one throws
        // instead of silently dropping it.
        if (parcel.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY_STATE;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        // With a null loader, readParcelable falls back to the default class loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
