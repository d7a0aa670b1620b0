/*
 * Produces the factory lambda that composed uses to make an element clickable without a visual
 * indication.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The remembered interaction source persists across recompositions. A null indication suppresses
 * the ripple while clicks still reach onClick.
 */
internal fun ClickableNoRippleModifier(
    enabled: Boolean,
    onClick: () -> Unit
): @Composable Modifier.() -> Modifier = {
    val interactionSource = remember { MutableInteractionSource() }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
