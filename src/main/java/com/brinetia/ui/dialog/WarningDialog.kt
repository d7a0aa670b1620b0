/*
 * Draws a warning dialog as a rounded card in Compose, with a scrollable column holding a title, a
 * divider, the caller's content and an optional confirm button. The AnnotatedString overload wraps
 * the title in WarningDialogTitle and passes everything else to the slot overload, which does all
 * the layout. The confirm button appears only when text is non-null. Its enabled flag defaults to
 * false and is passed to the button unchanged.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.button.defaultButtonStyle
import com.brinetia.ui.view.drawable.LineDivider
import com.brinetia.ui.view.text.StyledText

@Composable
fun WarningDialog(
    title: AnnotatedString,
    text: AnnotatedString? = null,
    onConfirm: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Only the title slot is built here; every other argument goes through as given.
    WarningDialog(
        titleContent = { WarningDialogTitle(title) },
        text = text,
        onConfirm = onConfirm,
        enabled = enabled,
        content = content
    )
}

@Composable
fun WarningDialog(
    titleContent: @Composable () -> Unit,
    text: AnnotatedString? = null,
    onConfirm: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Clip comes before background so the fill is drawn inside the rounded shape; in the reverse
    // order the corners would be painted square.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.background)
    ) {
        // Padding is applied before verticalScroll, so the 24dp inset stays outside the scrolling
        // viewport and does not scroll away with the content.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            titleContent()

            Spacer(modifier = Modifier.height(8.dp))

            LineDivider()

            Spacer(modifier = Modifier.height(16.dp))

            content()

            // The full-width row with End arrangement pushes the button to the right edge. When
            // text is null the row is empty but still adds its 32dp top padding.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                text?.let {
                    WarningDialogPressableButton(
                        it,
                        enabled,
                        Modifier.height(50.dp),
                        onConfirm
                    )
                }
            }
        }
    }
}

@Composable
fun WarningDialogTitle(title: AnnotatedString) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, since the title text carries the
        // meaning.
        Image(
            imageVector = Icons.Filled.Cancel,
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.error)
        )

        StyledText(title)
    }
}

/**
 * Fixes the button to defaultButtonStyle, so every warning dialog's button looks the same.
 */
@Composable
private fun WarningDialogPressableButton(
    text: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The button hands its checked state to the handler, which the dialog does not need
    PressableButton(
        { onClick() },
        modifier,
        text,
        buttonStyle = defaultButtonStyle(),
        enabled = enabled
    )
}

/**
 * The empty title and content show only the frame, the divider and an "Ok" button with enabled
 * left at false.
 */
@Preview
@Composable
fun WarningDialogPreview() {
    WarningDialog(
        titleContent = {},
        text = AnnotatedString("Ok"),
        content = {},
    )
}
