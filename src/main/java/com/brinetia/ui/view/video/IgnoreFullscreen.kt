/*
 * Shared fullscreen callback that accepts any boolean and does nothing with it.
 */
package com.brinetia.ui.view.video

private object IgnoreFullscreen : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        //No-op
    }
}
