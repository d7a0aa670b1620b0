package app.util;

import androidx.lifecycle.Observer;

public final class NullObserver implements Observer<Object> {

    @Override
    public void onChanged(Object t) {
        // Every change that is delivered is ignored.
    }

}
