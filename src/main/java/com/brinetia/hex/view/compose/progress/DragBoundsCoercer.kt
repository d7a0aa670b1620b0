package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.ranges.coerceIn

// Clamps a drag position to the pixel range given by the two bounds.
private class DragBoundsCoercer(
    private val density: Density,
    private val minPx: Dp,
    private val maxPx: Dp,
) : (Float) -> Float {
    /**
     * coerceIn throws if the converted minimum exceeds the maximum, so minPx must not exceed
     * maxPx.
     */
    override fun invoke(value: Float): Float =
        value.coerceIn(with(density) { minPx.toPx() }, with(density) { maxPx.toPx() })
}
