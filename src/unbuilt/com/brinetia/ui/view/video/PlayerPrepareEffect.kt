/*
 * Clears the loading flag, then sets the given URL as the player's only media item and prepares it
 * for playback.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

private suspend fun PlayerPrepareEffect(
    player: ExoPlayer,
    isLoading: MutableState<Boolean>,
    url: String,
) {
    isLoading.value = false
    player.setMediaItem(MediaItem.fromUri(url))
    player.prepare()
}
