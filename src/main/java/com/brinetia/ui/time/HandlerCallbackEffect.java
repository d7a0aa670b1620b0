package com.brinetia.ui.time;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;

import com.brinetia.ui.text.CallbackHolder;

import kotlin.jvm.functions.Function0;

/**
 * Disposable-effect result holding a Handler and a callback for use when the effect is disposed.
 */
public final class HandlerCallbackEffect implements DisposableEffectResult {
	public final Handler handler;
	public final Function0 callback;

	public HandlerCallbackEffect(Handler handler, Function0 callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void dispose() {
		// Disposal passes the handler a new InvokeRunnable that wraps callback.
		handler.removeCallbacks(new CallbackHolder.InvokeRunnable(callback));
	}
}
