/*
 * Builds the pieces of the milestone sheet: a header shown for first milestones, footers with
 * install and dismiss buttons, the install button built on PressableButton, and a units label
 * sized in dp. The install click goes through MilestoneAnalyticsClickAction, opens the link if
 * there is one and then calls the caller's onClick. Small MutableState extensions read and set the
 * overflow flag and dp states.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.ui.view.button.PressableButton
import featurecheck.MilestoneFeatureCheck
import unitformat.UnitFormatter

/**
 * The header shows its content for a first milestone only.
 */
@Composable
fun MilestoneBottomSheetHeader(isFirstMilestone: Boolean, content: @Composable () -> Unit) {
    // The Column is always composed, so a later milestone still takes the full width, with nothing
    // inside.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (isFirstMilestone) content()
    }
}

/**
 * The install button, which opens [installLink] and then calls [onClick], and the dismiss button
 * when [showDismiss].
 */
@Composable
fun MilestoneBottomSheetFooter(
    isFirstMilestone: Boolean,
    showDismiss: Boolean,
    installLink: String,
    onDismiss: () -> Unit = {},
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Later milestones get the collapsed form of the button.
        PositiveButton(
            modifier = Modifier.fillMaxWidth(),
            collapsed = !isFirstMilestone,
            onClick = MilestoneAnalyticsClickAction({
                // An empty link opens nothing but still reaches onClick. NEW_TASK lets the view
                // intent start even when the composition's context is not an Activity.
                if (installLink.isNotEmpty()) {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(installLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                onClick()
            }, context)
        )
        if (showDismiss) DismissButton(onDismiss)
    }
}

/**
 * The minimal layout's footer: the install button when [installButton], and always the dismiss
 * button.
 */
@Composable
fun MilestoneBottomSheetScaffoldFooter(
    isFirstMilestone: Boolean,
    installButton: Boolean,
    installLink: String,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    if (installButton) {
        // This path always offers dismiss, and the install click reports to the feature check
        // after the link opens.
        MilestoneBottomSheetFooter(isFirstMilestone, true, installLink, onDismiss) {
            MilestoneFeatureCheck.onInstallClicked(context)
        }
    } else {
        DismissButton(onDismiss)
    }
}

/**
 * The theme's button text is onPrimary, so this flat button sets its own colour.
 */
@Composable
private fun DismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        Text(stringResource(R.string.hex_milestone_bottom_sheet_dismiss), color = MaterialTheme.colors.primary)
    }
}

/**
 * The install button; its icon shows once the label overflows.
 */
@Composable
fun PositiveButton(modifier: Modifier = Modifier, collapsed: Boolean = false, onClick: () -> Unit) {
    // Remembered across recompositions and handed to the content, which can mark it through
    // setOverflowing. No code here clears it.
    val overflowing = remember { mutableStateOf(false) }
    // PressableButton passes the checked flag to onClick, and this wrapper drops it.
    PressableButton(onClick = { onClick() }, modifier = modifier.height(56.dp)) {
        MilestonePositiveButtonContent(collapsed, overflowing)
    }
}

/**
 * The units as a number whose glyphs are [size] high; [color] is a packed Color, unspecified by
 * default.
 */
@Composable
fun MilestoneBottomSheetUnits(units: Int, size: Dp, style: TextStyle, color: Long = Color.Unspecified.value.toLong()) {
    // Converting through the density keeps the glyph height at size in pixels, whatever the user's
    // font scale.
    val fontSize = with(LocalDensity.current) { size.toSp() }
    // Line height equals the font size, so the text adds no extra leading. The Long colour is
    // turned back into its packed Color bits through toULong.
    Text(
        text = UnitFormatter.unitsText(units),
        style = style.copy(fontSize = fontSize, lineHeight = fontSize),
        color = Color(color.toULong())
    )
}

/**
 * Forwards to the two-argument setDpState, with this state as the first argument.
 */
fun MutableState<Dp>.setDpState(value: Dp) = setDpState(this, value)

/**
 * Only ever sets true; once set, the flag stays true for as long as its remembered state lives.
 */
fun MutableState<Boolean>.setOverflowing() {
    value = true
}

fun MutableState<Boolean>.isOverflowing() = value
