/*
 * Stand-in for Android Compose's LocalContext, which Compose Desktop lacks: the screen's host
 * (an Activity or the application) provides it.
 */
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
