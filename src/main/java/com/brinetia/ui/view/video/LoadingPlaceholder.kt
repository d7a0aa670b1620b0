/*
 * Draws a full-size image over a black background inside an animated-visibility block. With no
 * painter it draws nothing at all.
 */
package com.brinetia.ui.view.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
internal fun AnimatedVisibilityScope.LoadingPlaceholder(painter: Painter?) {
    // A null painter emits no node, so nothing covers the content behind it.
    if (painter != null) {
        // Black shows in any area the painter leaves undrawn, and Crop scales the image to cover
        // the whole box, cutting off the overflow.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentScale = ContentScale.Crop
        )
    }
}
