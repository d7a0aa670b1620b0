/*
 * Draws a horizontal progress bar from two nested Boxes. The outer Box is a track clipped to a
 * pill shape, and the inner Box is a fill whose width is the clamped fraction of that track.
 */
package com.brinetia.ui.view.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics

/**
 * A rounded bar filled from the start to [progress], which is clamped to 0..1.
 */
@Composable
fun ProgressBar(progress: Float, backgroundColor: Color, progressColor: Color, modifier: Modifier = Modifier) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, so both ends are
    // semicircles at any height.
    val shape = RoundedCornerShape(50)
    // Clamping happens before both the semantics and the fill read the value, so accessibility and
    // drawing agree; 1.4 becomes 1 and -0.2 becomes 0.
    val fraction = progress.coerceIn(0f, 1f)
    Box(
        modifier = modifier
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(fraction, 0f..1f) }
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor, shape)
    ) {
        // The fill's width is the fraction of the track, so 0.25 of a 200 dp track is 50 dp. Its
        // height follows the outer Box, which takes its height from the caller's modifier.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight()
                .background(progressColor, shape)
        )
    }
}
