package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

/**
 * Contenidos composables del bottom sheet de milestone.
 */
object MilestoneComposables {

    /**
     * Muestra el contenido del header del bottom sheet.
     */
    @Composable
    internal fun sheetPreview() {
        MilestoneBottomSheetHeaderContent()
    }

    /**
     * Muestra el layout del bottom sheet con un usuario de ejemplo.
     */
    @Composable
    internal fun sheetPreviewUser() {
        // Both sample users share units and hex; only level differs (0 here, 1 below), so
        // level-dependent rendering can be compared.
        MilestoneBottomSheetLayout(
            user = getSheetPreviewUser(),
            onDismiss = { },
        )
    }

    /**
     * Muestra el layout del bottom sheet con otro usuario de ejemplo.
     */
    @Composable
    internal fun sheetPreviewOtherUser() {
        // The empty onDismiss means dismissing does nothing in this sample.
        MilestoneBottomSheetLayout(
            user = getSheetPreviewOtherUser(),
            onDismiss = { },
        )
    }

    /**
     * The sample user of a first milestone.
     */
    fun getSheetPreviewUser() = User(units = 170, hex = 200, level = 0)

    /**
     * The sample user of a later milestone.
     */
    fun getSheetPreviewOtherUser() = User(units = 170, hex = 200, level = 1)
}
