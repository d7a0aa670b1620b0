/*
 * Runs the scheduler's tracking loop with its current package name and interval, then reports
 * completion.
 */
package com.brinetia.timetracking.scheduler.service

internal suspend fun TrackingLoopLambda(scheduler: TrackingScheduler) {
    val expired = scheduler.currentPackageName()
    val interval = TrackingScheduler.loopInterval()
    scheduler.runTrackingLoop(expired, interval)
    scheduler.onLoopFinished()
}
