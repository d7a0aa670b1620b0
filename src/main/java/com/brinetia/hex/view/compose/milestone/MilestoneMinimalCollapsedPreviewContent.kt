/*
 * Gives the minimal collapsed preview a composable name of its own; it holds no state.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Takes no parameters and renders only the minimal collapsed preview.
 */
@Composable
internal fun MilestoneMinimalCollapsedPreviewContent() {
    MilestoneBottomSheetMinimalCollapsedPreview()
}
