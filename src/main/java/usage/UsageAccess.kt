/*
 * Reports whether the usage-stats app op is allowed for this app's own uid and package.
 */
package usage

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/**
 * Stateless; every check asks AppOpsManager again.
 */
object UsageAccess {

    /**
     * Whether the user granted this app access to usage stats.
     */
    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_ALLOWED counts, so MODE_DEFAULT and every other mode read as no access.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
