/*
 * Wraps ModalBottomSheetLayout with rounded top corners and the theme background, and passes its
 * content a callback that hides the sheet.
 */
package com.brinetia.ui.view.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A modal bottom sheet in the theme's background. The content gets the action that hides the
 * sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppBottomSheet(
    state: ModalBottomSheetState,
    content: @Composable ColumnScope.(onDismiss: () -> Unit) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // hide suspends while the sheet animates, so it runs in a scope tied to this composition,
    // which cancels it if the sheet leaves.
    val onDismiss: () -> Unit = { scope.launch { state.hide() } }
    // The main content is empty, so only the sheet and its scrim are drawn.
    ModalBottomSheetLayout(
        sheetState = state,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = MaterialTheme.colors.background,
        sheetContent = { content(onDismiss) },
        content = {}
    )
}
