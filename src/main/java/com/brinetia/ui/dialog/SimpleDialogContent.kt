/*
 * Renders a dialog message as one StyledText, passing the AnnotatedString through unchanged.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.StyledText

@Composable
internal fun SimpleDialogContent(message: AnnotatedString) {
    StyledText(
        text = message
    )
}
