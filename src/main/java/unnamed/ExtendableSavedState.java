/*
 * Saves a view's parent state together with a map of named child Bundles, so several parts can
 * each keep their own state under a string key. writeToParcel writes the superclass state, then
 * the entry count, then the keys as a string array and the Bundles as a typed array. The private
 * Parcel constructor reads them back in that same order, and CREATOR sends both unparceling paths
 * to it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> childStates;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        childStates = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);

        // The count must be read before the two arrays, matching writeToParcel; keys[i] pairs with
        // states[i] by index.
        int n = parcel.readInt();
        String[] keys = new String[n];
        parcel.readStringArray(keys);
        Bundle[] states = new Bundle[n];
        parcel.readTypedArray(states, Bundle.CREATOR);

        // Sized to n up front so filling it does not grow the map.
        childStates = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; i++) {
            childStates.put(keys[i], states[i]);
        }
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel) {
                    return new ExtendableSavedState(parcel, null);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                    return new ExtendableSavedState(parcel, classLoader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + childStates + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        int n = childStates.size();
        out.writeInt(n);
        String[] keys = new String[n];
        Bundle[] states = new Bundle[n];
        // Copies the map into parallel arrays so the i-th key and i-th Bundle travel together;
        // with two entries, 2 is written, then two keys, then two Bundles.
        for (int i = 0; i < n; i++) {
            keys[i] = childStates.keyAt(i);
            states[i] = childStates.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }
}
