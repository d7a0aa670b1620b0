/*
 * Shows the gradient drawer in three IDE previews: blend-mode gradients behind text, a factory's
 * gradients behind an empty box, and an oval factory drawn through the content-draw path.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview
fun PreviewLayeredGradient() {
    // drawWithCache comes before padding, so the gradients cover the full text bounds, including
    // the 10 dp padding. DstOver puts the faint radial layer beneath existing pixels, and SrcIn
    // keeps the linear layer only where pixels already exist.
    Text(
        text = "Hello, I'm a layered gradient",
        modifier = Modifier
            .drawWithCache(
                onBuildDrawCache = CachedLayerDrawer(
                    gradientFactory = GradientListProvider(
                        gradients = arrayOf(
                            Gradient.Radial(
                                blendMode = BlendMode.DstOver,
                                colorStops = listOf(
                                    0F to Color.Cyan.withAlpha(0.2F),
                                    0.7F to Color.Blue.withAlpha(0.2F)
                                )
                            ),
                            Gradient.Linear(
                                blendMode = BlendMode.SrcIn,
                                colors = listOf(
                                    Color.Blue,
                                    Color.Cyan
                                )
                            )
                        )
                    ),
                    drawBehind = true
                )
            )
            .padding(10.dp),
        fontWeight = FontWeight.ExtraBold
    )
}

@Composable
@Preview
fun PreviewMultipleLayeredGradients() {
    // The 100 dp box has no content, so only the factory's layers appear.
    Box(
        modifier = Modifier
            .size(100.dp)
            .drawWithCache(
                onBuildDrawCache = CachedLayerDrawer(
                    gradientFactory = MultipleGradientFactory,
                    drawBehind = true
                )
            )
    )
}

@Composable
@Preview
fun PreviewOvalRadialGradient() {
    // drawBehind = false sends this preview through onDrawWithContent in CachedLayerDrawer, and
    // the box itself has no content.
    Box(
        modifier = Modifier
            .size(205.dp, 36.dp)
            .drawWithCache(
                onBuildDrawCache = CachedLayerDrawer(
                    gradientFactory = OvalGradientFactory,
                    drawBehind = false
                )
            )
    )
}
