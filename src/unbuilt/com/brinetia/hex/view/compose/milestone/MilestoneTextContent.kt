/*
 * Forwards its four arguments positionally to BottomSheetText, so their order must match that
 * function's parameters.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
internal fun MilestoneTextContent(
    textSize: Int,
    lineHeight: Float,
    textStyle: TextStyle,
    color: Long
) = BottomSheetText(textSize, lineHeight, textStyle, color)
