package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Pixel position of the dot centred on the first step.
private class DotOffsetStart(
    private val density: Density,
    private val spacing: Dp,
    private val steps: Pair<Float, Float>,
    private val dotSize: Dp,
) : () -> Float {
    override fun invoke(): Float {
        val spacingPx = with(density) { spacing.toPx() }
        // Subtracting half the dot size centres it; step 2, spacing 10px, dot 4px gives 18px.
        return steps.first * spacingPx - with(density) { dotSize.toPx() } / 2
    }
}
