/*
 * Turns resource text or ready text into AnnotatedString for composables that need one. Only the
 * resource overload needs composition, because it resolves the id through stringResource.
 */
package com.brinetia.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

object ComposeStringResources {

    /**
     * The string resource [id], formatted with [formatArgs], as an AnnotatedString.
     */
    @Composable
    fun annotatedStringResource(id: Int, vararg formatArgs: Any): AnnotatedString =
        AnnotatedString(stringResource(id, *formatArgs))

    /**
     * Text that is already formatted, such as a number.
     */
    fun annotatedStringResource(text: String): AnnotatedString = AnnotatedString(text)
}
