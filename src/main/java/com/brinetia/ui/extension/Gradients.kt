/*
 * Paints stacked gradient layers for Compose draw modifiers. A factory turns the area's size into
 * an ordered list of Linear or Radial gradients, and GradientPainter draws them into one offscreen
 * layer. The two actions run the painter behind the content or over it. Two factories supply fixed
 * colour sets.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.scale

/**
 * One gradient layer, blended onto the layers drawn before it with [blendMode].
 */
sealed class Gradient(val blendMode: BlendMode) {

    /**
     * From the centre outwards; an [oval] one is stretched to the full width of the area.
     */
    class Radial(blendMode: BlendMode, val colorStops: List<Pair<Float, Color>>, val oval: Boolean = false) :
        Gradient(blendMode)

    /**
     * From the start edge to the end edge.
     */
    class Linear(blendMode: BlendMode, val colors: List<Color>) : Gradient(blendMode)
}

/**
 * Keeps the colour's channels and replaces only its alpha.
 */
fun Color.withAlpha(alpha: Float): Color = copy(alpha = alpha)

/**
 * Draws the gradients that [gradientFactory] gives for the area, in order, in a layer of their
 * own, so that each blend mode acts on the gradients beneath it.
 */
internal class GradientPainter(private val gradientFactory: (Size) -> List<Gradient>) {

    fun paint(drawScope: DrawScope) = with(drawScope) {
        // saveLayer isolates the gradients, so a Screen gradient blends with the gradients under
        // it and not with what was drawn before. restore then composites the finished layer.
        drawIntoCanvas { canvas ->
            canvas.saveLayer(size.toRect(), Paint())
            // Gradients are drawn in list order, so later entries blend onto earlier ones.
            gradientFactory(size).forEach { gradient ->
                when (gradient) {
                    is Gradient.Linear -> drawRect(
                        Brush.horizontalGradient(gradient.colors),
                        blendMode = gradient.blendMode
                    )
                    is Gradient.Radial -> {
                        // Narrows the radial rect horizontally so that the scale below stretches
                        // it back. A 300×100 area gives 3; a zero-height area or a round gradient
                        // gives 1 and no stretch.
                        val scaleX = if (gradient.oval && size.height > 0f) size.width / size.height else 1f
                        // DrawScope.scale pivots on the area's centre by default, so the centre
                        // stays put while x widens.
                        scale(scaleX, 1f) {
                            // With scaleX 3 on a 300×100 area, the rect runs from x 100 to 200 and
                            // the radius is 50. Scaled about x 150, it spans 0 to 300, and the
                            // glow becomes a 150 by 50 oval.
                            drawRect(
                                Brush.radialGradient(*gradient.colorStops.toTypedArray(), center = center, radius = size.minDimension / 2),
                                topLeft = Offset(center.x - size.width / scaleX / 2, 0f),
                                size = Size(size.width / scaleX, size.height),
                                blendMode = gradient.blendMode
                            )
                        }
                    }
                }
            }
            // Composites the layer onto the canvas, closing the saveLayer above.
            canvas.restore()
        }
    }
}

/**
 * Gradients beneath the content.
 */
internal class DrawBehindAction(private val painter: GradientPainter) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = painter.paint(drawScope)
}

/**
 * Gradients over the content.
 */
internal class DrawContentAction(private val painter: GradientPainter) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        // The content is drawn first, so the gradients cover it.
        contentDrawScope.drawContent()
        painter.paint(contentDrawScope)
    }
}

/**
 * A blue-to-magenta wash with a yellow glow screened over its centre.
 */
internal object MultipleGradientFactory : (Size) -> List<Gradient> {
    /**
     * Builds a new list on every call; the size is not used.
     */
    override fun invoke(size: Size) = listOf(
        Gradient.Linear(BlendMode.SrcOver, listOf(Color.Blue, Color.Magenta)),
        Gradient.Radial(BlendMode.Screen, listOf(0f to Color.Yellow.withAlpha(0.8f), 1f to Color.Transparent))
    )
}

/**
 * A white glow stretched into an oval across the area.
 */
internal object OvalGradientFactory : (Size) -> List<Gradient> {
    override fun invoke(size: Size) = listOf(
        Gradient.Radial(BlendMode.SrcOver, listOf(0f to Color.White.withAlpha(0.6f), 1f to Color.Transparent), oval = true)
    )
}
