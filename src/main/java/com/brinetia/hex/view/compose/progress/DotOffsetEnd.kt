package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Pixel position of the dot centred on the second step.
private class DotOffsetEnd(
    private val density: Density,
    private val spacing: Dp,
    private val steps: Pair<Float, Float>,
    private val dotSize: Dp,
) : () -> Float {
    override fun invoke(): Float {
        val spacingPx = with(density) { spacing.toPx() }
        // Centred like the start offset but on steps.second; step 5, spacing 10px, dot 4px gives
        // 48px.
        return steps.second * spacingPx - with(density) { dotSize.toPx() } / 2
    }
}
