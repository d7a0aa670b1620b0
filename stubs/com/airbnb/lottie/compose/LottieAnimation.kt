/*
 * Stand-in for Lottie's LottieAnimation: no renderer; shows the composition as one plain oval of
 * its size, scaled by contentScale. Nothing is shown until the composition is there.
 */
package com.airbnb.lottie.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition

/**
 * The iterations argument is ignored here, while the library's LottieAnimation repeats playback
 * that many times.
 */
@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
    contentScale: ContentScale = ContentScale.Fit,
) {
    if (composition == null) {
        Box(modifier)
        return
    }
    val painter = object : Painter() {
        override val intrinsicSize = Size(composition.width.toFloat(), composition.height.toFloat())
        override fun DrawScope.onDraw() = drawOval(Color(0xFFFFA000))
    }
    Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
