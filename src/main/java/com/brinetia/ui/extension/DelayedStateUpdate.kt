/*
 * After suspending 3000 ms, sets the state to values[0], which brings the countdown overlay's
 * remaining count to zero.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedStateUpdate(
    state: MutableState<Long>,
    values: Array<Long>
) {
    delay(3000)
    state.value = values[0]
}
