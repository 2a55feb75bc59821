/*
 * Checks that ExtendableSavedState writes its child bundles to a Parcel and reads them back with
 * the same keys, order and values.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void childStatesSurviveTheParcel() {
        // EMPTY_STATE serves as the super state, since only the child states are under test.
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        String[] keys = {"bottomSheet", "fab", "chip"};
        for (int i = 0; i < keys.length; i++) {
            Bundle child = new Bundle();
            child.putInt("value", i);
            state.childStates.put(keys[i], child);
        }

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it must be rewound to 0 before
        // reading.
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(keys.length, read.childStates.size());
        for (int i = 0; i < keys.length; i++) {
            // Entries are compared by index, so the keys must come back in the same order that the
            // written map holds them.
            assertEquals(state.childStates.keyAt(i), read.childStates.keyAt(i));
            assertEquals(state.childStates.valueAt(i).getInt("value"), read.childStates.valueAt(i).getInt("value"));
        }
    }
}
