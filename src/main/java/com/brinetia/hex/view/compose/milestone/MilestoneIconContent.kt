package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Passes iconSize through unchanged. No bounds are applied here.
 */
@Composable
internal fun MilestoneIconContent(iconSize: Int) {
    MilestoneBottomSheetMinimalCollapsedLayout(iconSize)
}
