/*
 * Draws the positive button's content, which is an optional tinted download icon followed by a
 * label whose text and styling depend on whether the sheet is collapsed. The expanded label
 * reports visual overflow into expandedState through MilestoneTextOverflowCallback. The icon is
 * drawn only when isOverflowing on that same state returns true, so whether it appears depends on
 * what the label's layout has recorded.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.text.ComposeStringResources

@Composable
internal fun RowScope.MilestonePositiveButtonContent(
    collapsed: Boolean,
    expandedState: MutableState<Boolean>
) {
    if (expandedState.isOverflowing()) Image(
        painter = painterResource(R.drawable.hex_icon_download),
        contentDescription = null,
        modifier = Modifier.width(
            width = if (collapsed)
                30.dp
            else
                24.dp
        ),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
    )
    // The collapsed label sets no color, line limit or layout callback, so only the expanded
    // label, held to one ellipsized line, can report overflow. Its callback is remembered per
    // state object.
    if (collapsed)
        StyledText(
            text = ComposeStringResources.annotatedStringResource(R.string.hex_milestone_bottom_sheet_collapsed_positive)
        )
    else
        StyledText(
            text = ComposeStringResources.annotatedStringResource(R.string.hex_milestone_bottom_sheet_positive),
            color = MaterialTheme.colors.onPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = remember(expandedState) { MilestoneTextOverflowCallback(expandedState) }
        )
}
