/*
 * Shared callback for boolean events that discards every value it receives.
 */
package com.brinetia.ui.view.video

private object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        //No-op
    }
}
