/*
 * Draws a transparent, 0 dp wide horizontal line along the top edge, from the origin to the full
 * width at y = 0.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class TopBorderDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = Color.Transparent,
            start = Offset(0F, 0F),
            end = Offset(drawScope.size.width, 0F),
            strokeWidth = drawScope.run { 0.dp.toPx() }
        )
    }

}
