/*
 * Serves as an onDrag callback, so it runs once per drag delta and reads and writes the two offset
 * states.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Moves the stored offsets by the drag amount, clamped to their bounds, and reports the result.
internal class DragOffsetUpdater(
    private val onOffsetChange: (offset: IntOffset) -> Unit,
    private val xBounds: State<*>,
    private val offsetX: MutableState<Float>,
    private val yBounds: State<*>,
    private val offsetY: MutableState<Float>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change marks it as handled for other pointer handlers.
        change.consume()
        setXValue(offsetX, xCoercer(xBounds)(xValue(offsetX) + dragAmount.x))
        setYValue(offsetY, yCoercer(yBounds)(yValue(offsetY) + dragAmount.y))
        // Reads the offsets back after writing them, so the clamped values are reported;
        // roundToInt turns 10.6 into 11 and -0.5 into 0.
        onOffsetChange(IntOffset(xValue(offsetX).roundToInt(), yValue(offsetY).roundToInt()))
    }
}
