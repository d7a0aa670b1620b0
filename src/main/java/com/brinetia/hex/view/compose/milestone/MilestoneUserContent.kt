package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

/**
 * Forwards the user and dismiss handler unchanged to Layout.
 */
@Composable
internal fun MilestoneUserContent(
    user: User,
    onDismiss: () -> Unit
) = MilestoneBottomSheetLayout(
    user = user,
    onDismiss = onDismiss
)
