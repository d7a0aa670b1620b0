/*
 * Adds a teal border only in a dark Material theme. It reads isLight during composition, so a
 * theme switch recomposes it, and 0.dp is Compose's hairline width, drawn one pixel wide.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.border
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.AppColors

fun Modifier.Companion.darkThemeBorder(): Modifier = composed {
    then(
        when {
            MaterialTheme.colors.isLight -> Modifier
            else -> Modifier.border(
                width = 0.dp,
                color = AppColors.teal
            )
        }
    )
}
