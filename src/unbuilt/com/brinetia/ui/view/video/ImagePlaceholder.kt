/*
 * Passes a painter and its visibility flag straight through to VideoImagePlaceholder.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
private fun ImagePlaceholder(painter: Painter, isVisible: Boolean) {
    VideoImagePlaceholder(painter, isVisible)
}
