/*
 * Draws one pressable surface as a centred Row and turns pointer input into press and click
 * callbacks. The enabled and pressable flags merge into one active flag that both the semantics
 * block and the gesture detector read, so an inactive surface is announced as a disabled button
 * and gets no tap detector. The callbacks pass through rememberUpdatedState, so the running
 * gesture coroutine always calls the newest lambdas without being restarted.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * One surface of a PressableButton. While it is [enabled] and [pressable], a press reports true
 * to [onPressedChange] and its release false; a tap then calls [onClick]. Its content is in the
 * theme's button style.
 */
@Composable
fun PressableSurface(
    modifier: Modifier,
    shape: Shape,
    colors: ButtonColors,
    enabled: Boolean,
    pressable: Boolean,
    onPressedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable RowScope.() -> Unit = {},
) {
    // Both flags must be true; for example, enabled true with pressable false gives false, so no
    // press or click is reported.
    val active = enabled && pressable
    // Reading the callbacks through state lets a recomposition with new lambdas reach the gesture
    // block, which is keyed only on active and would otherwise keep the lambdas it started with.
    val pressedChange by rememberUpdatedState(onPressedChange)
    val click by rememberUpdatedState(onClick)
    Row(
        modifier = modifier
            .semantics {
                role = Role.Button
                if (!active) disabled()
            }
            .pointerInput(active) {
                // Keyed on active, the block restarts when active changes. onPress reports true,
                // suspends until release or cancellation, then reports false, and onTap fires only
                // after a completed tap.
                if (active) detectTapGestures(
                    onPress = {
                        pressedChange(true)
                        tryAwaitRelease()
                        pressedChange(false)
                    },
                    onTap = { click() }
                )
            }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button typography applies to every text in content unless a child sets its own
        // style.
        ProvideTextStyle(MaterialTheme.typography.button) { content() }
    }
}
