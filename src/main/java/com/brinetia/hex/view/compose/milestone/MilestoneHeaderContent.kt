/*
 * Exposes MilestoneBottomSheetHeaderContent under this name, with no parameters.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

@Composable
internal fun MilestoneHeaderContent() = MilestoneBottomSheetHeaderContent()
