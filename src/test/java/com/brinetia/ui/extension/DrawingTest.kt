/*
 * Renders the drawing extensions into images and checks single pixels. The cases are theme borders
 * and a ripple-free click, layered gradients, a countdown stroke overlay, a delayed state update,
 * and a circled number shown with a Lottie animation. capture saves each image, and pixel reads an
 * ARGB value at pixel coordinates, so the probed points follow the layout sizes set in each test.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.brinetia.hex.R
import com.brinetia.hex.view.compose.milestone.MilestoneBottomSheetMinimalLottie
import com.brinetia.ui.image.LottieUtilsKt
import com.brinetia.ui.style.AppColors
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.drawable.CircledNumber
import org.jetbrains.skia.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.capture
import testing.pixel
import testing.setHostedContent

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DrawingTest {

    @Test
    fun themeBordersAndClickableWithoutRipple() {
        // Each palette runs in its own compose test. The probed x values of 4 and 52 are the left
        // edges of the first and second boxes, each after 4 dp of padding, at one pixel per dp.
        for (dark in listOf(false, true)) runComposeUiTest {
            var clicks = 0
            setHostedContent {
                UiTheme(darkTheme = dark) {
                    Row(Modifier.background(Color.Red)) {
                        Box(Modifier.padding(4.dp).size(40.dp).invertedBackgroundBorder(RoundedCornerShape(0.dp)))
                        Box(Modifier.padding(4.dp).size(40.dp).then(Modifier.darkThemeBorder()))
                        Box(Modifier.padding(4.dp).size(40.dp).testTag("tap").then(Modifier.clickableNoRipple { clicks++ }))
                    }
                }
            }
            onNodeWithTag("tap").performClick()
            assertEquals(1, clicks)
            val image = capture(if (dark) "borders-dark" else "borders-light")
            // onBackground in the light palette and background in the dark one: black in both.
            assertEquals(Color.Black.toArgb(), image.pixel(4, 20))
            // darkThemeBorder draws Teal only in the dark theme; in the light one, the red row
            // shows through.
            assertEquals(if (dark) Color(AppColors.Teal.toULong()).toArgb() else Color.Red.toArgb(), image.pixel(52, 20))
        }
    }

    @Test
    fun layeredGradientsDrawBehindOrOverTheContent() = runComposeUiTest {
        // A single linear gradient of solid green with SrcOver, so any pixel it covers is pure
        // green.
        val green = GradientListProvider(arrayOf(Gradient.Linear(BlendMode.SrcOver, listOf(Color.Green, Color.Green))))
        setHostedContent {
            Row {
                // true draws the layer behind the red background, which hides it; false draws it
                // over the background, so green shows.
                Box(Modifier.size(20.dp).drawWithCache(CachedLayerDrawer(true, green)).background(Color.Red))
                Box(Modifier.size(20.dp).drawWithCache(CachedLayerDrawer(false, green)).background(Color.Red))
                PreviewLayeredGradient()
                PreviewMultipleLayeredGradients()
                PreviewOvalRadialGradient()
            }
        }
        val image = capture("gradients")
        assertEquals(Color.Red.toArgb(), image.pixel(10, 10))
        assertEquals(Color.Green.toArgb(), image.pixel(30, 10))
        onNodeWithText("Hello, I'm a layered gradient").assertExists()
    }

    /**
     * Composes a 100 dp white box with a countdown of 10, the given elapsed value, and top and
     * right borders. It runs in its own compose test and returns the captured image.
     */
    private fun countdownScreen(elapsed: Long): Image {
        lateinit var image: Image
        runComposeUiTest {
            setHostedContent {
                Box(Modifier.background(Color.White).size(100.dp).drawWithCache(CountdownCacheDrawer(mutableStateOf(elapsed), arrayOf(10L)))
                    .drawBehind(TopBorderDrawer()).drawBehind(RightBorderDrawer()))
            }
            image = capture("countdown-$elapsed")
        }
        return image
    }

    @Test
    fun countdownOverlayStrokesByRemainingTimeAndStopsWhenPassed() {
        val white = Color.White.toArgb()
        // The stroke is as wide in pixels as time remains out of 10. Elapsed 9 leaves 1 px in
        // blue, and 8 leaves 2 px in green. At 0 it is 10 px wide, and at 10 nothing is drawn at
        // the edges. A negative elapsed value pushes it past the middle.
        countdownScreen(9).let { assertEquals(Color.Blue.toArgb(), it.pixel(0, 50)); assertEquals(white, it.pixel(1, 50)) }
        countdownScreen(8).let { assertEquals(Color.Green.toArgb(), it.pixel(1, 50)); assertEquals(white, it.pixel(2, 50)) }
        countdownScreen(0).let {
            assertNotEquals(white, it.pixel(9, 50))
            assertEquals(white, it.pixel(10, 50))
        }
        countdownScreen(-60).let { assertNotEquals(white, it.pixel(50, 50)) }
        countdownScreen(10).let { assertEquals(white, it.pixel(0, 0)); assertEquals(white, it.pixel(99, 50)) }
    }

    @Test
    fun delayedStateUpdateSetsTheFirstValueAfterThreeSeconds() = runComposeUiTest {
        val state = mutableStateOf(0L)
        // Turning off auto-advance lets the test step virtual time. The first array value, 42,
        // must land between 2.9 s and 3.1 s.
        mainClock.autoAdvance = false
        setHostedContent { LaunchedEffect(Unit) { DelayedStateUpdate(state, arrayOf(42L, 7L)) } }
        mainClock.advanceTimeBy(2900)
        assertEquals(0L, state.value)
        mainClock.advanceTimeBy(200)
        assertEquals(42L, state.value)
    }

    @Test
    fun circledNumberAndLottieCompositionShow() = runComposeUiTest {
        var composition: LottieComposition? = null
        setHostedContent {
            UiTheme(darkTheme = false) {
                Row {
                    CircledNumber(3, Modifier.size(24.dp), MaterialTheme.typography.subtitle2)
                    composition = LottieUtilsKt.getLottieComposition(R.raw.hex_lottie_bottomsheet_milestone_minimal, currentComposer)
                    Box(Modifier.testTag("lottie")) { MilestoneBottomSheetMinimalLottie() }
                }
            }
        }
        onNodeWithText("3").assertExists()
        val image = capture("circled-number-lottie")
        // At one pixel per dp, (12, 3) lies on the top of the 24 dp circle at its centre, which is
        // drawn in the primary colour.
        assertEquals(Color(AppColors.getPrimary().value).toArgb(), image.pixel(12, 3))
        // The composition's 200 by 128 size and 60-frame span come from the raw resource, and the
        // Lottie node is laid out at that same size.
        assertEquals(200, composition!!.width)
        assertEquals(128, composition!!.height)
        assertEquals(60f, composition!!.endFrame - composition!!.startFrame)
        val lottie = onNodeWithTag("lottie").fetchSemanticsNode().size
        assertEquals(200, lottie.width)
        assertEquals(128, lottie.height)
    }
}
