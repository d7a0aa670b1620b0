/*
 * Provides two drawing modifiers for button surfaces: a conditional outline and a two-layer
 * background.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.ColorPalette

/**
 * Outlines the element in the palette's highlight colour when [highlighted].
 */
fun Modifier.highlight(highlighted: Boolean): Modifier =
    if (!highlighted) this else drawWithContent {
        drawContent()
        // The stroke is centred on the bounds and drawn after the content, so it lies over the
        // content. A clip earlier in the chain cuts off the stroke's outer half.
        drawRect(ColorPalette.highlight, style = Stroke(width = 2.dp.toPx()))
    }

/**
 * Fills the element with [fill], then lays [overlay] over it.
 */
fun Modifier.surfaceBackground(fill: Color, overlay: Color): Modifier = background(fill).background(overlay)
