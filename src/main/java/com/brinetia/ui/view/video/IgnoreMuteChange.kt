/*
 * Shared mute-change callback that accepts any boolean and does nothing with it.
 */
package com.brinetia.ui.view.video

private object IgnoreMuteChange : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        //No-op
    }
}
