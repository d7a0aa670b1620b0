package com.brinetia.hex.view.compose.milestone

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User
import featurecheck.MilestoneFeatureCheck

/**
 * Contenido del bottom sheet de milestone.
 *
 * Elige el layout minimal o el layout normal según la comprobación hecha con el [context].
 *
 * @param context Context usado para la comprobación.
 * @param user Usuario que se muestra en el layout.
 */
internal fun milestoneBottomSheetContent(
    context: Context,
    user: User,
): @Composable ColumnScope.(onDismiss: () -> Unit) -> Unit = { onDismiss ->
    if (MilestoneFeatureCheck.isMinimalLayoutEnabled(context)) {
        // The feature check runs again whenever this lambda recomposes, so the chosen layout
        // follows the current check result.
        MilestoneBottomSheetMinimalLayout(user, onDismiss)
    } else {
        // Both branches receive the same onDismiss, so closing works alike in either layout.
        MilestoneBottomSheetLayout(user, onDismiss)
    }
}
