package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.model.singleton.analytics.AnalyticsEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

/**
 * Acción “dismiss + analytics” para el sheet minimal.
 *
 * Ejecuta primero el callback de dismiss y luego trackea el evento.
 *
 * @param context Context necesario para inicializar el tracker de analytics.
 * @param onDismiss Callback provisto por la UI para cerrar/ocultar el sheet.
 */
internal fun analyticsDismissAction(
    context: Context,
    onDismiss: () -> Unit,
): () -> Unit = {
    onDismiss()
    AnalyticsTracker(context).track(AnalyticsEvents.milestoneDismissed())
}
