/*
 * Small drawing helpers that read their colours from MaterialTheme at composition: a divider in
 * the highlight colour and a number in a filled circle.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.brinetia.ui.style.ThemeColors.getHighlightColor

/**
 * A divider in the theme's highlight colour.
 */
@Composable
fun LineDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = MaterialTheme.colors.getHighlightColor())
}

/**
 * [number] in decimal, centred in a circle filled with the primary colour.
 */
@Composable
fun CircledNumber(number: Int, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.h5) {
    // The caller's modifier sets the size. CircleShape rounds by half the shorter side, so a
    // non-square box draws a pill rather than a circle.
    Box(modifier = modifier.background(MaterialTheme.colors.primary, CircleShape), contentAlignment = Alignment.Center) {
        // Negative numbers keep their minus sign, so -3 shows as "-3".
        Text(text = number.toString(), color = MaterialTheme.colors.onPrimary, style = style)
    }
}
