/*
 * Moves a graphics layer up one dp, converted to pixels with the layer's own density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

private object GraphicsTranslateYOffset : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = -with(scope) { 1.dp.toPx() }
    }
}
