package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brinetia.hex.viewModel.MilestoneViewModel
import com.brinetia.ui.view.bottomsheet.AppBottomSheet

/**
 * Loads the milestone user for [milestoneKey] and shows its sheet, in the layout that the feature
 * check picks, while [visible].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheetScaffold(visible: Boolean, milestoneKey: String, modifier: Modifier, viewModel: MilestoneViewModel) {
    val context = LocalContext.current
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val user = viewModel.user.value

    LaunchedEffect(milestoneKey) { MilestoneDataLoader(viewModel, context, milestoneKey) }
    LaunchedEffect(visible, user) { if (visible && user != null) state.show() else state.hide() }
    LaunchedEffect(state.isVisible) { ShowAnalyticsIfVisibleEffect(state, context) }

    Box(modifier = modifier) {
        if (user != null) AppBottomSheet(state, milestoneBottomSheetContent(context, user))
    }
}
