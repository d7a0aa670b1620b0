/*
 * Draws a transparent, 0 dp wide vertical line along the right edge, at x equal to the width, from
 * top to bottom.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class RightBorderDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = Color.Transparent,
            start = Offset(drawScope.size.width, 0F),
            end = Offset(drawScope.size.width, drawScope.size.height),
            strokeWidth = drawScope.run { 0.dp.toPx() }
        )
    }
}
