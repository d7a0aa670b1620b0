package app.util;

import androidx.lifecycle.Observer;

public final class NullObserver implements Observer<Object> {

    @Override
    public void onChanged(Object t) {
        // throw null raises a NullPointerException on every change that is delivered.
        throw null;
    }

}
