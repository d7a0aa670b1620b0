/*
 * Supplies fixed-text title and body composable lambdas, each wrapping a literal AnnotatedString.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.StyledText

// Sample content for the simple dialog
val PreviewTitle: @Composable () -> Unit = {
    StyledText(text = AnnotatedString("Title"))
}

/**
 * Uses BodyText, whereas PreviewTitle goes through StyledText.
 */
val PreviewBody: @Composable () -> Unit = {
    BodyText(AnnotatedString("Body"))
}
