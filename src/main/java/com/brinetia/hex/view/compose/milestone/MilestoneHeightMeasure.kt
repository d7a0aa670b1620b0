/*
 * Builds a layout callback that stores the node's pixel height as Dp in the given state; at
 * density 2.0, 300 px becomes 150.dp.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal fun MilestoneHeightMeasure(
    density: Density,
    heightState: MutableState<Dp>
): (LayoutCoordinates) -> Unit =
    { heightState.setDpState(density.run { it.size.height.toDp() }) }
