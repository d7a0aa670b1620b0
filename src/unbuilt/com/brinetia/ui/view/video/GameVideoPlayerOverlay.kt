/*
 * Overlay for the video box that passes each argument unchanged, under the same name, to
 * VideoPlayerOverlay and adds no behavior of its own. Callers supply the player and the retry and
 * volume callbacks.
 */
package com.brinetia.ui.view.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.google.android.exoplayer2.ExoPlayer

@Composable
private fun BoxScope.GameVideoPlayerOverlay(
    items: List<MediaType>,
    showControls: Boolean,
    showOverlay: Boolean,
    player: ExoPlayer,
    onRetry: () -> Unit,
    onVolumeChange: (Boolean) -> Unit,
) {
    VideoPlayerOverlay(
        items = items,
        showControls = showControls,
        showOverlay = showOverlay,
        player = player,
        onRetry = onRetry,
        onVolumeChange = onVolumeChange
    )
}
