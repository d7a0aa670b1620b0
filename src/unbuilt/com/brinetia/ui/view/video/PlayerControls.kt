/*
 * Controls layer for the video box that hands the player, the fullscreen visibility flag and the
 * fullscreen callback to PlayerControlsLayout unchanged.
 */
package com.brinetia.ui.view.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.google.android.exoplayer2.ExoPlayer

@Composable
private fun BoxScope.PlayerControls(
    player: ExoPlayer,
    showFullscreen: Boolean,
    onFullscreen: (Boolean) -> Unit,
) {
    PlayerControlsLayout(
        player = player,
        showFullscreen = showFullscreen,
        onFullscreen = onFullscreen,
    )
}
