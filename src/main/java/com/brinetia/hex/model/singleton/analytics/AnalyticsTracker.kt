/*
 * Writes each event as one info log line under the HexAnalytics tag, prefixed with the host
 * package. Nothing is kept or sent.
 */
package com.brinetia.hex.model.singleton.analytics

import android.content.Context
import android.util.Log

/**
 * Records analytics events in the log, under the host app's package.
 */
class AnalyticsTracker(private val context: Context) {

    fun track(event: String) {
        Log.i(TAG, "${context.packageName}: $event")
    }

    companion object {
        const val TAG = "HexAnalytics"
    }
}
