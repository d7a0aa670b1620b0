/*
 * Stand-in for Lottie's LottieComposition (Lottie for Compose is not served): what the raw JSON
 * says of the animation's size and frames.
 */
package com.airbnb.lottie

import org.json.JSONObject

class LottieComposition(json: JSONObject) {
    /**
     * Unscaled w, unlike the library's density-scaled getBounds().
     */
    val width: Int = json.getInt("w")
    val height: Int = json.getInt("h")
    val startFrame: Float = json.getDouble("ip").toFloat()
    val endFrame: Float = json.getDouble("op").toFloat()
    val frameRate: Float = json.getDouble("fr").toFloat()
}
