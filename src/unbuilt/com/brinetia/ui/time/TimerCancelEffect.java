/*
 * Disposable-effect result that, on disposal, cancels the timer that TimerStates.getTimer reads
 * from the held MutableState.
 */
package com.brinetia.ui.time;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class TimerCancelEffect implements DisposableEffectResult {
	public final MutableState state;

	public TimerCancelEffect(MutableState state) {
		this.state = state;
	}

	@Override
	public final void dispose() {
		TimerStates.getTimer(state).cancel();
	}

}
