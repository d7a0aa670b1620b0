/*
 * Draws the content first, then a rectangle whose color and thickness follow the remaining count
 * (values[0] minus the state value). It draws nothing extra once that count is zero or less.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlin.math.min

internal class CountdownOverlayDrawer(
    private val values: Array<Long>,
    private val state: MutableState<Long>
) : (ContentDrawScope) -> Unit {

    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent()

        // Because state.value is read during drawing, changing it redraws the overlay. An empty
        // values array throws here.
        val remainingTime = values[0] - state.value

        // The content is already drawn, so this return skips only the overlay, for example in an
        // empty layout or once the state reaches values[0].
        if (contentDrawScope.size.minDimension <= 0f || remainingTime <= 0L) return

        // Beyond 2, a remaining count N gives an N dp stroke and a color moving from yellow toward
        // red. N = 3 gives fraction 0.02, and N = 101 or more gives the half-alpha red.
        val (strokeColor, strokeWidth) = when {
            remainingTime == 1L -> Color.Blue to 1f
            remainingTime == 2L -> Color.Green to contentDrawScope.run { 2.dp.toPx() }
            else -> lerp(
                start = Color.Yellow.copy(alpha = 0.8f),
                stop = Color.Red.copy(alpha = 0.5f),
                fraction = min(1f, (remainingTime - 1L) / 100f)
            ) to contentDrawScope.run { remainingTime.toInt().dp.toPx() }
        }

        // Inset the stroke by half its width; fill the whole area when the stroke is too thick
        val halfStrokeWidth = strokeWidth / 2f
        val insetSize = Size(
            width = contentDrawScope.size.width - strokeWidth,
            height = contentDrawScope.size.height - strokeWidth
        )

        // For example, a 100 x 40 px area with a 30 px stroke gives 60 > 40, so the whole area is
        // filled.
        val isFill = (2 * strokeWidth) > contentDrawScope.size.minDimension

        contentDrawScope.drawRect(
            brush = SolidColor(strokeColor),
            topLeft = if (isFill) Offset.Zero else Offset(halfStrokeWidth, halfStrokeWidth),
            size = if (isFill) contentDrawScope.size else insetSize,
            style = if (isFill) Fill else Stroke(width = strokeWidth)
        )
    }
}
