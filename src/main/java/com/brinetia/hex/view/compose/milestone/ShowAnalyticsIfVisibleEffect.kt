package com.brinetia.hex.view.compose.milestone

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import com.brinetia.hex.model.singleton.analytics.AnalyticsEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

/**
 * Si el sheet está visible, dispara el evento de analytics “milestoneShown”.
 *
 * @param state Estado del sheet (usa `isVisible` para decidir si dispara el evento).
 * @param context Context necesario para inicializar el tracker de analytics.
 */
internal suspend fun ShowAnalyticsIfVisibleEffect(
    state: ModalBottomSheetState,
    context: Context,
) {
    // Visibility is read once per call, so a hidden sheet is never tracked and nothing waits for
    // it to appear.
    if (state.isVisible) {
        // A fresh tracker is built from the context on every call.
        AnalyticsTracker(context).track(AnalyticsEvents.milestoneShown())
    }
}
