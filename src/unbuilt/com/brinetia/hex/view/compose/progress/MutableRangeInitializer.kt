/*
 * Creates a fresh MutableState seeded with the value from the lambda that rangeInitial returns for
 * the captured state.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

private class MutableRangeInitializer(
    private val rangeState: State<*>,
) : () -> MutableState<Any> {
    override fun invoke(): MutableState<Any> = mutableStateOf(rangeInitial(rangeState)())
}
