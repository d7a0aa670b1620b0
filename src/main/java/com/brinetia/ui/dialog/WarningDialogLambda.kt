package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Passes the body unchanged to WarningDialogContent.
 */
@Composable
internal fun WarningDialogLambda(body: AnnotatedString) {
    SimpleDialogContent(
        message = body,
    )
}
