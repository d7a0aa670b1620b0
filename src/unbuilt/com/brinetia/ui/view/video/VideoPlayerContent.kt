/*
 * Calls VideoPlayer with each parameter passed through by name and adds nothing. Every argument is
 * required here, so callers must set all visibility flags, the media items and the three
 * callbacks, whereas GameVideoPlayer fixes showMute to false.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

@Composable
private fun VideoPlayerContent(
    url: String,
    modifier: Modifier,
    painter: Painter,
    showControls: Boolean,
    showFullscreen: Boolean,
    showMute: Boolean,
    showLoading: Boolean,
    items: List<MediaType>,
    onPlayPause: (Boolean) -> Unit,
    onFullscreen: (Boolean) -> Unit,
    onMuteChanged: (Boolean) -> Unit,
) = VideoPlayer(
    url = url,
    modifier = modifier,
    painter = painter,
    showControls = showControls,
    showFullscreen = showFullscreen,
    showMute = showMute,
    showLoading = showLoading,
    items = items,
    onPlayPause = onPlayPause,
    onFullscreen = onFullscreen,
    onMuteChanged = onMuteChanged
)
