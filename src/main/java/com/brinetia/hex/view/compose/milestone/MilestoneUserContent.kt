package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

/**
 * Forwards the user and click handler unchanged to Layout.
 */
@Composable
internal fun MilestoneUserContent(
    user: User,
    onClick: () -> Unit
) = MilestoneBottomSheetLayout(
    user = user,
    function = onClick
)
