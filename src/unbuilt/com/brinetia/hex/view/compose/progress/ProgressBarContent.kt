/*
 * Composable lambda object that draws LoadingDots and passes no arguments.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

private object ProgressBarContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingDots()
    }
}
