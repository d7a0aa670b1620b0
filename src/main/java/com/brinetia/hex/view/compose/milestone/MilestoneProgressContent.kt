package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Passes minValue and maxValue through in order. No range check happens here.
 */
@Composable
internal fun MilestoneProgressContent(
    minValue: Int,
    maxValue: Int
) = MilestoneBottomSheetRewardBannerContent(minValue, maxValue)
