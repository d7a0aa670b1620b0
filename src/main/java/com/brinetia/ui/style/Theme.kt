/*
 * Wraps content in a MaterialTheme built from AppTheme.config, then provides the config's
 * composition locals around that content.
 */
package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import theming.AppTheme

/**
 * Dark by default, so callers get the light palette only by passing false.
 */
@Composable
fun UiTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    // The flag is set on the shared config during every composition of this function.
    val theme = AppTheme.config
    // Must run before getColors and getTypography below, because both read isLightTheme.
    theme.theme.isLightTheme = !darkTheme
    MaterialTheme(
        colors = theme.theme.getColors(),
        typography = theme.theme.getTypography()
    ) {
        // The spread turns the configured list into varargs for a single provider around the
        // content.
        CompositionLocalProvider(
            *AppTheme.config.compositionProvider().toTypedArray(),
            content = content
        )
    }
}
