/*
 * Plays a game's video behind a poster image whose variant is chosen to match the player's
 * measured aspect ratio. The high-detail image is requested first. Once layout reports a size,
 * width divided by height is stored, and a launched effect replaces the request with the variant
 * whose value is nearest that ratio. The mute button is always hidden here, and the other options
 * and callbacks go through to VideoPlayer unchanged.
 */
package com.brinetia.ui.view.video

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.image.ImageVariant
import kotlin.math.abs

/**
 * By default, controls are off when game.isInstall() returns true.
 */
@Composable
internal fun GameVideoPlayer(
    game: Game,
    modifier: Modifier = Modifier,
    showControls: Boolean = !game.isInstall(),
    showFullscreen: Boolean = true,
    showLoading: Boolean = true,
    items: List<MediaType> = listOf(MediaType.VIDEO, MediaType.AUDIO),
    onPlayPause: (Boolean) -> Unit = {},
    onFullscreen: (Boolean) -> Unit = {},
    onMuteChanged: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    // The value 0.0 means the size has not been measured yet, and both the effect and the modifier
    // choice test for it.
    var progress by remember { mutableStateOf(0.0) }
    // takeIf turns an empty detailsHigh into a null URL for the first request.
    val imageLoadRequest = remember { mutableStateOf(buildImageRequest(context, game.detailsHigh.takeIf { it.isNotEmpty() })) }

    // Keyed on game and ratio; the high-detail image stays until the ratio is measured, then the
    // closest variant replaces it.
    LaunchedEffect(game, progress) {
        // For example, a 1600×900 layout gives a ratio of about 1.78, so among variants valued 1.0
        // and 1.77 the second one's label is loaded. An empty details list gives a null URL.
        if (progress != 0.0) imageLoadRequest.value = buildImageRequest(context, findClosestLabel(progress, game.details))
    }
    VideoPlayer(
        url = game.videoURL,
        modifier = modifier.then(
            if (progress == 0.0) {
                // Measured once, until the layout has reported a size
                Modifier.onGloballyPositioned { coordinates ->
                    progress = coordinates.size.width.toDouble() / coordinates.size.height
                }
            } else {
                // After the first measurement the measuring modifier is dropped, so later size
                // changes never pick a new variant.
                Modifier
            }
        ),
        painter = rememberAsyncImagePainter(imageLoadRequest.value),
        showControls = showControls,
        showFullscreen = showFullscreen,
        showMute = false,
        showLoading = showLoading,
        items = items,
        onPlayPause = onPlayPause,
        onFullscreen = onFullscreen,
        onMuteChanged = onMuteChanged
    )
}

private fun buildImageRequest(context: Context, url: String?) =
    ImageRequest.Builder(context).data(url).crossfade(true).build()

/**
 * minByOrNull keeps the first of equal distances, so ties go to the earlier variant, and an empty
 * list yields null.
 */
private fun findClosestLabel(target: Double, variants: List<ImageVariant>): String? =
    variants.minByOrNull { abs(it.value - target) }?.label
