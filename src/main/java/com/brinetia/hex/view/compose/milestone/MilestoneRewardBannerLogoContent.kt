package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Forwards size, in dp, to RewardBannerLogo.
 */
@Composable
internal fun MilestoneRewardBannerLogoContent(size: Float) = MilestoneBottomSheetRewardBannerLogo(size.dp)
