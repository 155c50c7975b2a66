/*
 * Abstract Parcelable base that carries a parent's saved state, with EMPTY_STATE standing for no
 * parent state. The checked constructor rejects null and stores null when given EMPTY_STATE. The
 * parcel constructor turns a null read back into EMPTY_STATE, and writeToParcel writes whatever
 * superState holds.
 */
package parcelable;

import creators.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
    public final Parcelable superState;

    public static final Parcelable.Creator<SavedState> CREATOR;

    public static final EmptyState EMPTY_STATE;

    static {
        EmptyState emptyState = new EmptyState();
        EMPTY_STATE = emptyState;
        CREATOR = new SavedStateCreator(6);
    }

    public SavedState() {
        super();
        this.superState = null;
    }

    public SavedState(Parcelable superState) {
        super();
        if(superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }

        this.superState = superState == SavedState.EMPTY_STATE ? null : superState;
    }

    public SavedState(Parcel parcel, ClassLoader loader) {
        super();
        // A null entry in the parcel becomes EMPTY_STATE, so superState is never null after
        // reading.
        Parcelable parcelable = parcel.readParcelable(loader);
        if(parcelable == null) {
            parcelable = SavedState.EMPTY_STATE;
        }

        this.superState = parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
