/*
 * Stand-in for landscapist-coil's CoilImage (not served): loads the model, an
 * android.resource:// URI through LocalContext or any other URL through java.net.URL, decodes it
 * with Skia and draws it. A model that does not load draws nothing.
 */
package com.skydoves.landscapist.coil

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.skydoves.landscapist.ImageOptions
import java.net.URL
import org.jetbrains.skia.Image as SkiaImage

@Composable
fun CoilImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions = ImageOptions(),
) {
    val resources = LocalContext.current.resources
    val model = imageModel()?.toString()
    // Loaded synchronously during composition, so a URL blocks until it is read, while the
    // library's CoilImage loads in the background and can show loading and failure content.
    val bitmap = remember(model) {
        runCatching {
            val bytes = if (model!!.startsWith("android.resource://")) {
                resources.openRawResource(model.substringAfterLast('/').toInt()).use { it.readBytes() }
            } else {
                URL(model).openStream().use { it.readBytes() }
            }
            SkiaImage.makeFromEncoded(bytes).toComposeImageBitmap()
        }.getOrNull()
    }
    if (bitmap == null) {
        Box(modifier)
    } else {
        Image(
            bitmap = bitmap,
            contentDescription = imageOptions.contentDescription,
            modifier = modifier,
            contentScale = imageOptions.contentScale
        )
    }
}
