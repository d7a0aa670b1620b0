/*
 * Registers a countdown overlay as the content-draw step of drawWithCache. Each cache build passes
 * the shared state and values array to a new overlay drawer.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

// Draws the countdown overlay on top of the content
internal class CountdownCacheDrawer(
    private val state: MutableState<Long>,
    private val values: Array<Long>
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult =
        cacheDrawScope.onDrawWithContent(
            CountdownOverlayDrawer(
                values = values,
                state = state
            )
        )
}
