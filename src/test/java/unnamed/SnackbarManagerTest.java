/*
 * Drives the shared snackbar manager with fake bars and checks which bar is current, which
 * dismissal events each bar receives, and when timeouts fire on the main looper's clock. Bars
 * report onShown themselves when told to show. The test reports onDismissed through gone, and
 * after that the next queued bar is shown.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnackbarManagerTest {

    /**
     * The manager is one shared instance, so each test ends by calling gone on its last bar,
     * leaving no bar current for the next test.
     */
    final SnackbarManager manager = SnackbarManager.getInstance();

    /**
     * A snackbar as the manager sees it: it reports onShown when shown and records its dismissals;
     * the test reports onDismissed.
     */
    class Bar implements SnackbarManager.Callback {
        int shown;
        final List<Integer> dismissals = new ArrayList<>();

        @Override
        public void show() {
            shown++;
            manager.onShown(this);
        }

        @Override
        public void dismiss(int event) {
            dismissals.add(event);
        }

        void gone() {
            manager.onDismissed(this);
            assertFalse(manager.isShowing(this));
        }
    }

    static void wait(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The bar is not timed out a millisecond early, then is, with event 2. */
    static void assertTimesOutAfter(Bar bar, int millis) {
        wait(millis - 1);
        assertTrue(bar.dismissals.isEmpty());
        wait(1);
        assertEquals(List.of(2), bar.dismissals);
    }

    @Test
    public void showsQueuesAndTimesOut() {
        Bar first = new Bar();
        Bar second = new Bar();

        manager.show(-2, first);
        assertEquals(1, first.shown);
        manager.show(0, second);
        // Showing a second bar asks the current one to dismiss with event 4. The second bar is not
        // shown yet, but it already counts as showing.
        assertEquals(List.of(4), first.dismissals);
        assertEquals(0, second.shown);
        assertTrue(manager.isShowing(second));

        first.gone();
        assertEquals(1, second.shown);
        // A duration of 0 gives a 2750 ms timeout, counted from when second was shown inside
        // first.gone().
        assertTimesOutAfter(second, 2750);
        second.gone();
    }

    @Test
    public void pausedTimeoutWaitsForResume() {
        Bar bar = new Bar();
        manager.show(1000, bar);

        manager.pauseTimeout(bar);
        wait(3000);
        assertTrue(bar.dismissals.isEmpty());
        manager.resumeTimeout(bar);
        // Although 3000 ms passed while paused, the full 1000 ms runs again after resume.
        assertTimesOutAfter(bar, 1000);
        bar.gone();
    }

    @Test
    public void showingAgainTakesTheNewDuration() {
        Bar current = new Bar();
        manager.show(1000, current);
        wait(600);
        // Showing the current bar again does not call show a second time, and its timeout starts
        // over: 1200 ms pass with no dismissal against a 1000 ms duration.
        manager.show(1000, current);
        wait(600);
        assertTrue(current.dismissals.isEmpty());
        assertEquals(1, current.shown);

        Bar queued = new Bar();
        manager.show(5000, queued);
        // Showing a queued bar again replaces its duration; -1 makes it time out 1500 ms after it
        // is shown.
        manager.show(-1, queued);
        current.gone();
        assertTimesOutAfter(queued, 1500);
        queued.gone();
    }
}
