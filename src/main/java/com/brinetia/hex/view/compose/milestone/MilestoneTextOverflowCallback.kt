/*
 * Builds a text-layout callback that marks the state as overflowing when text is visually clipped;
 * it never clears the flag.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal fun MilestoneTextOverflowCallback(overflowState: MutableState<Boolean>): (TextLayoutResult) -> Unit =
    {
        if (it.hasVisualOverflow) overflowState.setOverflowing()
    }
