/*
 * Wraps MilestoneBottomSheetExpandedPreview as an internal composable that takes no parameters and
 * only delegates.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

@Composable
internal fun MilestoneExpandedPreviewContent() = MilestoneBottomSheetExpandedPreview()
