/*
 * Composable lambda that draws SizedLoadingDots with the size, modifier and click callback
 * captured at construction.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SizedProgressContent(
    private val size: Float,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SizedLoadingDots(size, modifier, onClick)
    }
}
