package com.brinetia.ui.time;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable-effect result holding a Handler and the callback posted to it, removed when the effect
 * is disposed.
 */
public final class HandlerCallbackEffect implements DisposableEffectResult {
	public final Handler handler;
	public final Runnable callback;

	public HandlerCallbackEffect(Handler handler, Runnable callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void dispose() {
		// The handler matches runnables by identity, so this is the same instance that was posted.
		handler.removeCallbacks(callback);
	}
}
