/*
 * Muting sets the player volume to 0 and unmuting sets it to 1, then the choice is stored and the
 * callback is notified, in that order.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer

private class VolumeChangeHandler(
    private val player: ExoPlayer,
    private val onMuteChanged: (Boolean) -> Unit,
    private val isMuted: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(muted: Boolean) {
        player.volume = if (muted) 0f else 1f
        isMuted.value = muted
        onMuteChanged(muted)
    }
}
