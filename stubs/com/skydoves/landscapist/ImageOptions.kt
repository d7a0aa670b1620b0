/*
 * Stand-in for landscapist's ImageOptions (not served): the two options the milestone sheet sets.
 */
package com.skydoves.landscapist

import androidx.compose.ui.layout.ContentScale

class ImageOptions(
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Fit,
)
