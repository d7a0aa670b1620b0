/*
 * Stand-in for androidx.lifecycle.Observer (it lies in an AAR, not served): the one method that
 * app.util.NullObserver implements.
 */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
