/*
 * Accepts a scheduler, session, game and running flag, then returns immediately.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import session.SessionData

internal suspend fun GameSyncLambda(scheduler: TrackingScheduler, session: SessionData, game: Game, running: Boolean) {
}
