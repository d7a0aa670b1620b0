/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers through baseContext. A
 * null context, or one that is not a wrapper, yields null.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /**
     * The activity that [context] is or wraps, or null.
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
