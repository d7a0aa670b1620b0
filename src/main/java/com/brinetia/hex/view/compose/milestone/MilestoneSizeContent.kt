package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Forwards size unchanged to showRewardBannerLogo.
 */
@Composable
internal fun MilestoneSizeContent(size: Float) = MilestoneBottomSheetRewardBannerLogo(size.dp)
