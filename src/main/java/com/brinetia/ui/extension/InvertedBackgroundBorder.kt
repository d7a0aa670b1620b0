/*
 * Adds a 1 dp border in the given rounded shape. The composed factory picks its color from the
 * current theme.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

fun Modifier.invertedBackgroundBorder(shape: RoundedCornerShape): Modifier = composed(
    factory = InvertedBackgroundBorderModifier(width = 1.dp, shape = shape)
)
