/*
 * Suspending function that passes the given boolean straight to the callback.
 */
package com.brinetia.ui.view.video

private suspend fun BooleanCallbackEffect(
    callback: (Boolean) -> Unit,
    value: Boolean,
) {
    callback(value)
}
