/*
 * Stand-in for Lottie's rememberLottieComposition: reads the raw JSON resource through
 * LocalContext and parses its size and frames. The optional arguments are ignored.
 */
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieComposition
import org.json.JSONObject

@Composable
fun rememberLottieComposition(
    spec: LottieCompositionSpec,
    assetsFolder: String? = null,
    fontsFolder: String? = null,
    fontExtension: String? = null,
    cacheKey: String? = null,
    onRetry: Any? = null,
): State<LottieComposition?> {
    val resources = LocalContext.current.resources
    // Read at once, so the result is never null here, while the library's result starts null and
    // loads in the background.
    return remember(spec) {
        val resId = (spec as LottieCompositionSpec.RawRes).resId
        val text = resources.openRawResource(resId).bufferedReader().use { it.readText() }
        mutableStateOf(LottieComposition(JSONObject(text)))
    }
}
