/*
 * Returns a lambda that fetches the application's icon from PackageManager each time it is called,
 * not when it is created.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import android.graphics.drawable.Drawable

internal fun MilestoneAppIconProvider(context: Context): () -> Drawable = {
    context.packageManager.getApplicationIcon(context.applicationInfo)
}
