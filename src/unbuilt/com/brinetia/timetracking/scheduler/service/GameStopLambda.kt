package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.Tracker
import session.SessionData

/**
 * Ends the session, waits for the tracker's result and hands the resulting game back to the scheduler
 */
internal suspend fun GameStopLambda(tracker: Tracker, scheduler: TrackingScheduler, session: SessionData, game: Game) {
    // The session is ended before awaiting so the tracker can produce its result; detaching runs
    // last, after the scheduler has the game.
    session.end()
    val trackingResult = tracker.awaitResult()
    scheduler.updateGame(trackingResult.first)
    tracker.detach(scheduler)
}
