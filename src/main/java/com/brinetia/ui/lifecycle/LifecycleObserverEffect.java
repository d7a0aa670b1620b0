package com.brinetia.ui.lifecycle;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A {@link DisposableEffectResult} implementation that cleans up the previously added observer.
 */
public final class LifecycleObserverEffect implements DisposableEffectResult {
    /**
     * Both references are kept so that dispose removes the same observer instance from the same
     * owner.
     */
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver lifecycleObserver;

    public LifecycleObserverEffect(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    /** Removes previously added observer from {@link #lifecycleOwner}. */
    @Override
    public final void dispose() {
        // The lifecycle is fetched when dispose runs. Removing an observer that is not registered
        // has no effect.
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }
}
