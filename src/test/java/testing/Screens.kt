/*
 * Test helpers for ComposeUiTest. setHostedContent provides the Robolectric application as
 * LocalContext, which the resource loaders here read and which otherwise throws when read. capture
 * renders the root node to a Skia image, writes it as a PNG under target/screens relative to the
 * working directory, and returns it, so pixel can then read single ARGB colours from it.
 */
package testing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import java.io.File
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.robolectric.RuntimeEnvironment

/**
 * Composes [content] with the application as LocalContext, as a host would.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.setHostedContent(content: @Composable () -> Unit) = setContent {
    CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), content = content)
}

/**
 * Writes the screen to target/screens/[name].png and returns it.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.capture(name: String): Image {
    val image = Image.makeFromBitmap(onRoot().captureToImage().asSkiaBitmap())
    // Made first, since writeBytes fails when the folder is missing; an existing folder is left as
    // is.
    File("target/screens").mkdirs()
    // encodeToData returns null when encoding fails, and the !! then fails the test with a
    // NullPointerException.
    File("target/screens/$name.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
    return image
}

/**
 * The ARGB colour of one pixel.
 */
fun Image.pixel(x: Int, y: Int): Int = org.jetbrains.skia.Bitmap.makeFromImage(this).getColor(x, y)
