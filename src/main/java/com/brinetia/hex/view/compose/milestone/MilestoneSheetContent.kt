/*
 * Forwards visibility, milestone key, modifier and view model unchanged to BottomSheetScaffold,
 * adding no state or logic of its own.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brinetia.hex.viewModel.MilestoneViewModel

@Composable
internal fun MilestoneSheetContent(
    visible: Boolean,
    milestoneKey: String,
    modifier: Modifier,
    viewModel: MilestoneViewModel
) = BottomSheetScaffold(
    visible = visible,
    milestoneKey = milestoneKey,
    modifier = modifier,
    viewModel = viewModel
)
