/*
 * Shows an annotated message as the body of a simple dialog, adding nothing around it.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Passes the body unchanged to SimpleDialogContent.
 */
@Composable
internal fun WarningDialogBody(body: AnnotatedString) {
    SimpleDialogContent(
        message = body,
    )
}
