package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes modifier, then units and maxUnits, in order. No range check happens here.
 */
@Composable
internal fun MilestoneRewardBannerProgressContent(
    modifier: Modifier,
    units: Int,
    maxUnits: Int
) = MilestoneBottomSheetRewardBannerProgress(modifier, units, maxUnits)
