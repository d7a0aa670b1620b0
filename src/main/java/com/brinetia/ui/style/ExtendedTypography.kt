/*
 * Holds the text style that Material's Typography lacks: button2, built by
 * createExtendedTypography.
 */
package com.brinetia.ui.style

import androidx.compose.ui.text.TextStyle

data class ExtendedTypography(
    val button2: TextStyle,
)
