package com.brinetia.hex.view.compose.milestone

import androidx.compose.runtime.Composable
import com.brinetia.hex.model.models.User

/**
 * Contenido del header dentro del layout minimal.
 *
 * @param user Modelo de usuario cuyas unidades se muestran.
 */
internal fun minimalLayoutHeaderContent(
    user: User,
): @Composable () -> Unit = {
    MilestoneBottomSheetMinimalHeaderContent(user.units)
}
