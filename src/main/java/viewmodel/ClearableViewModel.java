/*
 * A ViewModel that owns a list of objects and empties it when cleared: onCleared passes the first
 * entry, if any, to AnalyticsLogger.o, then nulls each used slot and sets the size to zero.
 */
package viewmodel;

import androidx.fragment.app.ViewModelFactory;
import androidx.lifecycle.ViewModel;

import collection.ObjectArrayList;
import com.google.android.gms.internal.measurement.AnalyticsLogger;

public final class ClearableViewModel extends ViewModel {
    public final ObjectArrayList store = new ObjectArrayList();

    public static final ViewModelFactory factory = new ViewModelFactory(1);

    @Override
    public final void onCleared() {
        ObjectArrayList objectArrayList = this.store;
        int count = objectArrayList.size;
        if (count > 0) {
            AnalyticsLogger.o(objectArrayList.values[0]);
        }
        Object[] values = objectArrayList.values;
        for (int index = 0; index < count; index++) {
            // Nulling the used slots drops their references so the objects can be collected, while
            // the array keeps its length for reuse.
            values[index] = null;
        }
        objectArrayList.size = 0;
    }
}
