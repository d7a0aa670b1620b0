/*
 * Holds the colours a PressableButton picks from. ButtonColors maps enabled to a content colour,
 * ButtonStyle picks surface fills and the shadow from enabled and the surface, and
 * defaultButtonStyle fills both from MaterialTheme.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Content colours of one button surface.
 */
class ButtonColors(private val content: Color, private val disabledContent: Color) {

    /**
     * rememberUpdatedState returns one State whose value is replaced on each recomposition, so
     * readers see a change of enabled.
     */
    @Composable
    fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) content else disabledContent)
}

/**
 * Colours of a PressableButton: the top surface, the bottom slab beneath it, the base behind both
 * and the shadow.
 */
class ButtonStyle(
    val topColors: ButtonColors,
    val bottomColors: ButtonColors,
    val baseColor: Color,
    private val topFill: Color,
    private val bottomFill: Color,
    private val disabledFill: Color,
    val surfaceOverlay: Color,
    private val shadow: Color,
    val shadowElevation: Dp?,
    val isHighlighted: Boolean = false,
) {
    fun surfaceFill(enabled: Boolean, bottom: Boolean): Color = when {
        // Disabled takes precedence over the surface: a disabled bottom slab gets disabledFill,
        // not bottomFill.
        !enabled -> disabledFill
        bottom -> bottomFill
        else -> topFill
    }

    /**
     * A disabled button casts no shadow.
     */
    fun shadowColor(enabled: Boolean): Color? = if (enabled) shadow else null
}

@Composable
fun defaultButtonStyle(): ButtonStyle {
    // Reads MaterialTheme, so it must run in composition under a theme.
    val colors = MaterialTheme.colors
    // Top and bottom share one ButtonColors instance.
    val content = ButtonColors(colors.onPrimary, colors.onSurface.copy(alpha = ContentAlpha.disabled))
    // disabledFill flattens 12% onSurface over surface into a single colour. isHighlighted keeps
    // its default of false.
    return ButtonStyle(
        topColors = content,
        bottomColors = content,
        baseColor = colors.background,
        topFill = colors.primary,
        bottomFill = colors.secondary,
        disabledFill = colors.onSurface.copy(alpha = 0.12f).compositeOver(colors.surface),
        surfaceOverlay = Color.White.copy(alpha = 0.08f),
        shadow = Color.Black,
        shadowElevation = 4.dp,
    )
}
