/*
 * Builds the drawWithCache step from a size-to-gradients factory and paints the gradients either
 * behind the content or in a pass that receives the content scope.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size

// Builds the gradient drawing, either behind the content or over it
internal class CachedLayerDrawer(
    private val drawBehind: Boolean,
    private val gradientFactory: (Size) -> List<Gradient>
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        // This painter is created once per cache build, which drawWithCache repeats when the size
        // changes. Whichever branch runs below shares it.
        val gradientPainter = GradientPainter(gradientFactory)
        return cacheDrawScope.run {
            if (drawBehind) onDrawBehind(DrawBehindAction(gradientPainter,))
            else onDrawWithContent(DrawContentAction(gradientPainter,))
        }
    }
}
