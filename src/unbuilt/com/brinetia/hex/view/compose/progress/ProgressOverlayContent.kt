/*
 * Stateless composable lambda object that draws LoadingDotsOverlay and passes no arguments.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

private object ProgressOverlayContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingDotsOverlay()
    }
}
