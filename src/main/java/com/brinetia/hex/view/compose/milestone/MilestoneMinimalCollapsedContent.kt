/*
 * Wraps the minimal collapsed sheet layout under its own composable name, adding no logic.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Passes units through unchanged. No bounds are applied here.
 */
@Composable
internal fun MilestoneMinimalCollapsedContent(units: Int) {
    MilestoneBottomSheetMinimalCollapsedLayout(units)
}
