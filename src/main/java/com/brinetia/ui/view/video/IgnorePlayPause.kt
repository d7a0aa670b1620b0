/*
 * Shared play/pause callback that accepts any boolean and does nothing with it.
 */
package com.brinetia.ui.view.video

private object IgnorePlayPause : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        //No-op
    }
}
