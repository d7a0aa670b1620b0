/*
 * Suspending function that reports the current visibility flag to the mute-change callback.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState

private suspend fun MuteReportEffect(
    onMuteChanged: (Boolean) -> Unit,
    isVisible: MutableState<Boolean>,
) {
    onMuteChanged(isVisible.value)
}
