/*
 * Stand-in for androidx.activity.compose.setContent (an AAR for Android windows): composes the
 * content into Compose Desktop's offscreen ImageComposeScene, at the activity's display size and
 * density, with the activity as LocalContext. The scene is kept for the activity, so that a run
 * can render it.
 */
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import java.util.WeakHashMap

private val scenes = WeakHashMap<Activity, ImageComposeScene>()

/**
 * Unlike the library's setContent, which extends ComponentActivity and takes an optional parent
 * CompositionContext, this one extends any Activity and takes no parent.
 */
fun Activity.setContent(content: @Composable () -> Unit) {
    val metrics = resources.displayMetrics
    scenes.remove(this)?.close()
    scenes[this] = ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density)) {
        CompositionLocalProvider(LocalContext provides this, content = content)
    }
}

/**
 * The scene that setContent composed for this activity, if any.
 */
val Activity.composeScene: ImageComposeScene?
    get() = scenes[this]
