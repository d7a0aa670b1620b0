package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Forwards size unchanged to showRewardBannerLogo.
 */
@Composable
internal fun MilestoneSizeContent(size: Float) = showRewardBannerLogo(size)
