/*
 * Checks, on a text field hosted in a Robolectric activity, that the controller swaps the field's
 * helper caption for an error caption and back again, and that it removes caption views once they
 * are disabled. Each test drives the controller, then calls settle so layout and caption
 * animations finish. Only then does it inspect the captions by their Material view ids. The second
 * test hides an error when no helper text was ever shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mibenix.shadicardmaker.Activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndicatorViewControllerTest {

    TextInputLayout field;
    IndicatorViewController captions;

    @Before
    public void showField() {
        // setup() takes the activity through its start-up lifecycle, so the field set as its
        // content below is attached to a window and can be laid out.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        field = new TextInputLayout(activity);
        field.addView(new TextInputEditText(field.getContext()));
        activity.setContentView(field);
        settle();
        captions = new IndicatorViewController(field);
    }

    /** Lays the field out and lets the caption animations finish. */
    void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    TextView caption(int id) {
        return field.findViewById(id);
    }

    boolean shows(int id) {
        // A caption whose view is not in the field counts as not shown, so this returns false
        // rather than failing after captions are disabled.
        return caption(id) != null && caption(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void errorCaptionFallsBackToHelperText() {
        captions.setHelperTextEnabled(true);
        captions.showHelperText("As on the card");
        settle();
        assertTrue(shows(R.id.textinput_helper_text));

        captions.setErrorEnabled(true);
        captions.setErrorText("Required");
        settle();
        assertTrue(shows(R.id.textinput_error));
        assertEquals("Required", caption(R.id.textinput_error).getText().toString());
        assertFalse(shows(R.id.textinput_helper_text));
        assertTrue(captions.isErrorShowing());

        captions.hideErrorText();
        settle();
        assertTrue(shows(R.id.textinput_helper_text));
        assertFalse(shows(R.id.textinput_error));
        assertFalse(captions.isErrorShowing());

        captions.setHelperTextEnabled(false);
        captions.setErrorEnabled(false);
        // Disabling a caption removes its view from the field, so the lookup by id finds nothing.
        assertNull(caption(R.id.textinput_helper_text));
        assertNull(caption(R.id.textinput_error));
    }

    @Test
    public void hiddenErrorLeavesNoCaptionWithoutHelperText() {
        captions.setHelperTextEnabled(true);
        captions.setErrorEnabled(true);
        captions.setErrorText("Required");
        settle();

        captions.hideErrorText();
        settle();
        assertFalse(shows(R.id.textinput_error));
        assertFalse(shows(R.id.textinput_helper_text));
        // The error caption view stays in the field after hiding, but its text is cleared to
        // empty.
        assertEquals("", caption(R.id.textinput_error).getText().toString());
    }
}
