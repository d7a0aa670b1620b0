package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes modifier, then minValue and maxValue, in order. No range check happens here.
 */
@Composable
internal fun MilestoneModifierContent(
    modifier: Modifier,
    minValue: Int,
    maxValue: Int
) = MilestoneBottomSheetRewardBannerProgress(modifier, minValue, maxValue)
