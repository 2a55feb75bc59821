package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

/**
 * Process-wide coordinator that tracks at most one shown snackbar and one queued snackbar; every
 * state change happens while holding lock.
 */
public class SnackbarManager {

  private static SnackbarManager instance;

  /**
   * Lazily creates the single instance on first call.
   */
  public static SnackbarManager getInstance() {
    if (instance == null) {
      instance = new SnackbarManager();
    }
    return instance;
  }

  private SnackbarManager() {
    currentSnackbar = null;
    nextSnackbar = null;
  }

  public interface Callback {
    public void show();
    public void dismiss(int event);
  }

  private final Object lock = new Object();
  /**
   * Runs on the main looper, so timeouts are delivered on the UI thread. The record is both the
   * message object and the token, so removeCallbacksAndMessages(record) drops only that record's
   * pending timeout.
   */
  private final Handler handler =
          new Handler(
                  Looper.getMainLooper(),
                  new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                      switch (message.what) {
                        case MSG_TIMEOUT:
                          handleTimeout((SnackbarRecord) message.obj);
                          return true;
                        default:
                          return false;
                      }
                    }
                  });

  private static final int MSG_TIMEOUT = 0;

  private static final int SHORT_DURATION_MS = 1500;
  private static final int LONG_DURATION_MS = 2750;

  private SnackbarRecord currentSnackbar;
  private SnackbarRecord nextSnackbar;

  /**
   * The callback is held weakly, so a tracked snackbar does not keep its view alive. A duration of
   * LENGTH_INDEFINITE means no timeout, LENGTH_SHORT means short, a positive value is milliseconds,
   * and anything else means long.
   */
  static class SnackbarRecord {
    WeakReference<Callback> callback;
    int duration;
    boolean paused;

    SnackbarRecord(int duration, Callback callback) {
      this.callback = new WeakReference<>(callback);
      this.duration = duration;
    }

    boolean isSnackbar(Callback callback) {
      return callback != null && this.callback.get() == callback;
    }
  }

  /**
   * Shows the callback's snackbar, or queues it behind the current one, which is dismissed with
   * DISMISS_EVENT_CONSECUTIVE to make way; the queued one shows when the current one reports onDismissed.
   */
  public void show(int duration, Callback callback) {
    synchronized (lock) {
      if (isCurrentSnackbar(callback)) {
        // Already shown: take the new duration and start its timeout again.
        currentSnackbar.duration = duration;
        scheduleTimeoutLocked(currentSnackbar);
        return;
      } else if (isNextSnackbar(callback)) {
        nextSnackbar.duration = duration;
      } else {
        nextSnackbar = new SnackbarRecord(duration, callback);
      }

      if (currentSnackbar != null && cancelLocked(currentSnackbar, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
        return;
      }
      // No current snackbar, or its callback has been collected: show the queued one now.
      currentSnackbar = null;
      showNextSnackbarLocked();
    }
  }

  public void dismiss(Callback callback, int event) {
    synchronized (lock) {
      if (isCurrentSnackbar(callback)) {
        cancelLocked(currentSnackbar, event);
      } else if (isNextSnackbar(callback)) {
        cancelLocked(nextSnackbar, event);
      }
    }
  }

  void handleTimeout(SnackbarRecord record) {
    synchronized (lock) {
      // The record may have been dismissed or replaced before the delayed message ran, so only a
      // record that is still tracked is cancelled, with DISMISS_EVENT_TIMEOUT.
      if (currentSnackbar == record || nextSnackbar == record) {
        cancelLocked(record, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
      }
    }
  }

  /**
   * Returns false and leaves the handler untouched when the callback has already been collected.
   */
  private boolean cancelLocked(SnackbarRecord record, int event) {
    final Callback callback = record.callback.get();
    if (callback != null) {
      // Make sure we remove any timeouts for the SnackbarRecord
      handler.removeCallbacksAndMessages(record);
      callback.dismiss(event);
      return true;
    }
    return false;
  }

  private void showNextSnackbarLocked() {
    if (nextSnackbar != null) {
      currentSnackbar = nextSnackbar;
      nextSnackbar = null;

      // If the queued callback has been collected, nothing is shown and currentSnackbar ends up
      // null.
      final Callback callback = currentSnackbar.callback.get();
      if (callback != null) {
        callback.show();
      } else {
        // The callback doesn't exist any more, clear out the Snackbar
        currentSnackbar = null;
      }
    }
  }

  public void onDismissed(Callback callback) {
    synchronized (lock) {
      if (isCurrentSnackbar(callback)) {
        // If the callback is from a Snackbar currently show, remove it and show a new one
        currentSnackbar = null;
        if (nextSnackbar != null) {
          showNextSnackbarLocked();
        }
      }
    }
  }

  public void onShown(Callback callback) {
    synchronized (lock) {
      if (isCurrentSnackbar(callback)) {
        // The timeout starts only once the snackbar is actually shown, not when it is queued.
        scheduleTimeoutLocked(currentSnackbar);
      }
    }
  }

  private void scheduleTimeoutLocked(SnackbarRecord r) {
    if (r.duration == Snackbar.LENGTH_INDEFINITE) {
      // If we're set to indefinite, we don't want to set a timeout
      return;
    }

    // Example: a duration of 4000 gives 4000 ms, -1 gives 1500 ms, and 0 or -3 gives 2750 ms.
    int durationMs = LONG_DURATION_MS;
    if (r.duration > 0) {
      durationMs = r.duration;
    } else if (r.duration == Snackbar.LENGTH_SHORT) {
      durationMs = SHORT_DURATION_MS;
    }
    // Clears any earlier timeout for this record, so a resume never leaves two timeouts pending.
    handler.removeCallbacksAndMessages(r);
    handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), durationMs);
  }

  private boolean isCurrentSnackbar(Callback callback) {
    return currentSnackbar != null && currentSnackbar.isSnackbar(callback);
  }

  private boolean isNextSnackbar(Callback callback) {
    return nextSnackbar != null && nextSnackbar.isSnackbar(callback);
  }

  public void pauseTimeout(Callback callback) {
    synchronized (lock) {
      // The paused flag makes repeated pause or resume calls no-ops.
      if (isCurrentSnackbar(callback) && !currentSnackbar.paused) {
        currentSnackbar.paused = true;
        handler.removeCallbacksAndMessages(currentSnackbar);
      }
    }
  }

  public void resumeTimeout(Callback callback) {
    synchronized (lock) {
      if (isCurrentSnackbar(callback) && currentSnackbar.paused) {
        currentSnackbar.paused = false;
        scheduleTimeoutLocked(currentSnackbar);
      }
    }
  }

  public boolean isShowing(Callback callback) {
    synchronized (lock) {
      return isCurrentSnackbar(callback) || isNextSnackbar(callback);
    }
  }
}
