package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable

/**
 * Contenidos composables del layout minimal del bottom sheet con usuarios de ejemplo.
 */
object MinimalLayoutComposables {

    /**
     * Muestra el layout minimal del bottom sheet con un usuario de ejemplo.
     */
    @Composable
    internal fun minimalLayoutPreview() {
        // This sample and the next differ only in level (0 versus 1), keeping units 170 and hex
        // 200 identical.
        MilestoneBottomSheetMinimalLayout(
            user = MilestoneComposables.getSheetPreviewUser(),
            onDismiss = { },
        )
    }

    /**
     * Muestra el layout minimal del bottom sheet con otro usuario de ejemplo.
     */
    @Composable
    internal fun minimalLayoutUserPreview() {
        // The empty onDismiss leaves the sample inert, so no dismissal occurs.
        MilestoneBottomSheetMinimalLayout(
            user = MilestoneComposables.getSheetPreviewOtherUser(),
            onDismiss = { },
        )
    }
}
