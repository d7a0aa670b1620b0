/*
 * Adds a click handler with no ripple through composed, and it is always enabled.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.Companion.clickableNoRipple(onClick: () -> Unit): Modifier =
    composed(factory = ClickableNoRippleModifier(true, onClick))
