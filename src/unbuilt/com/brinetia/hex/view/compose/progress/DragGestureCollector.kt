/*
 * Installs drag detection on a pointer input scope and forwards each drag to a DragOffsetUpdater
 * built from the same callback, bounds and offset states.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset

private class DragGestureCollector(
    private val onOffsetChange: (offset: IntOffset) -> Unit,
    private val xBounds: State<*>,
    private val offsetX: MutableState<Float>,
    private val yBounds: State<*>,
    private val offsetY: MutableState<Float>,
) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Suspends until the scope is cancelled; drag start, end and cancel keep the
        // detectDragGestures defaults.
        scope.detectDragGestures(
            onDrag = DragOffsetUpdater(onOffsetChange, xBounds, offsetX, yBounds, offsetY),
        )
    }
}
