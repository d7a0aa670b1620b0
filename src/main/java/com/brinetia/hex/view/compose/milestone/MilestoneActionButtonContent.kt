/*
 * Wraps PositiveButton, passing the given modifier and click handler through unchanged.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun MilestoneActionButtonContent(
    onClick: () -> Unit,
    modifier: Modifier
) = PositiveButton(
    modifier = modifier,
    onClick = onClick
)
