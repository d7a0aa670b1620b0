/*
 * When the shouldShow check passes, records a start event, waits ten seconds, runs
 * loadingAnalytics, then records a finish event; otherwise it returns at once.
 */
package com.brinetia.hex.view.compose.progress

import android.content.Context
import androidx.compose.runtime.State
import app.util.TimeUnits
import com.brinetia.hex.model.singleton.analytics.AnalyticsEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class AnalyticsDelayCoroutine(
    private val context: Context,
    private val shouldShow: State<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!shouldShow(shouldShow)) return
        AnalyticsTracker(context).track(AnalyticsEvents.delayStarted())
        // Cancelling the coroutine during this wait skips loadingAnalytics and the finish event.
        delay(TimeUnits.secondsToMillis(10))
        loadingAnalytics(context)
        AnalyticsTracker(context).track(AnalyticsEvents.delayFinished())
    }
}
