package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.ranges.coerceIn

// Clamps a drag position to the pixel range given by the two bounds.
private class DragBoundsCoercer(
    private val density: Density,
    private val minBound: Dp,
    private val maxBound: Dp,
) : (Float) -> Float {
    /**
     * coerceIn throws if the converted minimum exceeds the maximum, so minBound must not exceed
     * maxBound.
     */
    override fun invoke(value: Float): Float =
        value.coerceIn(with(density) { minBound.toPx() }, with(density) { maxBound.toPx() })
}
