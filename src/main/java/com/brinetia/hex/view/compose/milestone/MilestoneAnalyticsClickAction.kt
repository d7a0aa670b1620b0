/*
 * Builds a click handler that runs the caller's action first and then records a milestone-opened
 * analytics event, so an action that throws skips tracking.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.model.singleton.analytics.AnalyticsEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

internal fun MilestoneAnalyticsClickAction(
    onClick: () -> Unit,
    context: Context
): () -> Unit = {
    onClick()
    AnalyticsTracker(context)
        .track(AnalyticsEvents.milestoneOpened())
}
