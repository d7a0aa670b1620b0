/*
 * Builds a composed factory for a shaped border whose color contrasts with the theme: onBackground
 * in light themes, background in dark ones.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal fun InvertedBackgroundBorderModifier(
    width: Dp,
    shape: RoundedCornerShape
): @Composable Modifier.() -> Modifier = {
    then(
        Modifier
            .border(
                width = width,
                color = when {
                    // The colors are read inside the composable lambda, so a theme change
                    // recomposes the border with the new color.
                    MaterialTheme.colors.isLight -> MaterialTheme.colors.onBackground
                    else -> MaterialTheme.colors.background
                },
                shape = shape
            )
    )
}
