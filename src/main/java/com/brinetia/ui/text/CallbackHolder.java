package com.brinetia.ui.text;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder {

	// Adapts a Kotlin function to a Runnable for Handler callbacks
	public static final class InvokeRunnable implements Runnable {
		private final Function0 function;

		/**
		 * Each run() invokes the function with no arguments and discards its result.
		 */
		public InvokeRunnable(Function0 function) {
			this.function = function;
		}

		@Override
		public final void run() {
			function.invoke();
		}
	}
}
