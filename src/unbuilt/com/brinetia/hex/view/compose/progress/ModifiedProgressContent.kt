/*
 * Wraps ModifiedLoadingDots as a composable lambda and passes along the modifier captured at
 * construction.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ModifiedProgressContent(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ModifiedLoadingDots(modifier)
    }
}
