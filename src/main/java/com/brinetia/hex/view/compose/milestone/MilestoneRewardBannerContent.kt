package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Passes units and maxUnits through in order. No range check happens here.
 */
@Composable
internal fun MilestoneRewardBannerContent(
    units: Int,
    maxUnits: Int
) = MilestoneBottomSheetRewardBanner(units, maxUnits)
