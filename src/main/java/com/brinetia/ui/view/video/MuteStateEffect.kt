/*
 * Copies the loading flag into the visibility flag, then always reports false to the mute-change
 * callback.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState

private suspend fun MuteStateEffect(
    onMuteChanged: (Boolean) -> Unit,
    isLoading: MutableState<Boolean>,
    isVisible: MutableState<Boolean>,
) {
    isVisible.value = isLoading.value
    onMuteChanged(false)
}
