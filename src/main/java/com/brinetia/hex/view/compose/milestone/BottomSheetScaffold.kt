/*
 * Drives the milestone sheet from three inputs. The key starts the data loading, and visible
 * together with the loaded user decides whether the sheet shows or hides. The sheet's own
 * visibility drives a follow-up effect and, once a shown sheet hides, the feature check's
 * milestone action.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brinetia.hex.viewModel.MilestoneViewModel
import com.brinetia.ui.view.bottomsheet.AppBottomSheet
import featurecheck.MilestoneFeatureCheck

/**
 * Loads the milestone user for [milestoneKey] and shows its sheet, in the layout that the feature
 * check picks, while [visible]; hides Hex once the shown sheet is hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomSheetScaffold(visible: Boolean, milestoneKey: String, modifier: Modifier, viewModel: MilestoneViewModel) {
    val context = LocalContext.current
    // skipHalfExpanded makes show go straight to the expanded state.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Reading the state here recomposes this function once the view model sets a user.
    val user = viewModel.user.value

    LaunchedEffect(milestoneKey) { MilestoneDataLoader(viewModel, context, milestoneKey) }
    // Relaunched whenever visible or user changes, so a late load still opens the sheet and
    // visible turning false hides it.
    LaunchedEffect(visible, user) { if (visible && user != null) state.show() else state.hide() }
    // Remembers that the sheet has been visible at least once. Without it, the sheet's initial
    // hidden state would already trigger the milestone action before anything was shown.
    val shown = remember { mutableStateOf(false) }
    LaunchedEffect(state.isVisible) {
        ShowAnalyticsIfVisibleEffect(state, context)
        // Once the sheet that was shown is hidden, for whatever reason, Hex closes.
        if (state.isVisible) shown.value = true else if (shown.value) MilestoneFeatureCheck.onMilestoneAction(context)
    }

    Box(modifier = modifier) {
        if (user != null) AppBottomSheet(state, milestoneBottomSheetContent(context, user))
    }
}
