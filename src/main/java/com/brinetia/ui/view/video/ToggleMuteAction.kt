/*
 * Action that passes the inverse of the current mute state to the callback.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState

private class ToggleMuteAction(
    private val onMuteChanged: (Boolean) -> Unit,
    private val isMuted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Reads isMuted but never writes it.
        onMuteChanged(!isMuted.value)
    }
}
