/*
 * Callbacks reporting old and new values when either of two ints changes.
 */
package unnamed;

public interface IntPairListener {
    void onFirstChanged(int oldValue, int newValue);
    void onSecondChanged(int oldValue, int newValue);
}
