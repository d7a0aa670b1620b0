/*
 * Forwards Android CountDownTimer callbacks to two Kotlin functions. Each tick passes the
 * remaining milliseconds to onTick, and the end of the countdown calls onFinish with no arguments.
 */
package com.brinetia.ui.time;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TickCountDownTimer extends CountDownTimer {
	public final Function1 onTick;
	public final Function0 onFinish;

	public TickCountDownTimer(long millisInFuture, long countDownInterval, Function1 onTick, Function0 onFinish) {
		super(millisInFuture, countDownInterval);
		this.onTick = onTick;
		this.onFinish = onFinish;
	}

	@Override
	public final void onFinish() {
		onFinish.invoke();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		onTick.invoke(millisUntilFinished);
	}
}
