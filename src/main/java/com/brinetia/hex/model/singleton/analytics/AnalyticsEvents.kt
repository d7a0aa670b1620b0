/*
 * Supplies event names as functions, each returning the same fixed string on every call.
 */
package com.brinetia.hex.model.singleton.analytics

/**
 * Names of the events the SDK tracks.
 */
object AnalyticsEvents {

    fun milestoneShown() = "hex_milestone_shown"

    fun milestoneOpened() = "hex_milestone_opened"

    fun milestoneDismissed() = "hex_milestone_dismissed"

    fun installClicked() = "hex_milestone_install_clicked"
}
