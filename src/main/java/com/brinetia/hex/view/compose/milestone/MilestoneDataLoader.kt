/*
 * Suspending wrapper that forwards the context and milestone key to the view model's load, so it
 * must be called from a coroutine.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.viewModel.MilestoneViewModel

internal suspend fun MilestoneDataLoader(
    viewModel: MilestoneViewModel,
    context: Context,
    milestoneKey: String
) {
    viewModel.load(context, milestoneKey)
}
