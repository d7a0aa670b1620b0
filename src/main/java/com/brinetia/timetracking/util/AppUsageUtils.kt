package com.brinetia.timetracking.util

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usage.UsageAccess

/**
 * Utilities to detect state information from other apps
 */
class AppUsageUtils {
    /**
     * Returns the cached flag, computing and caching it when it is not known yet.
     */
    suspend fun loadCachedFlag(): Boolean {
        // The key is always null, so every call shares one cache entry.
        val key: String? = null
        // A stored false is not null, so the flag is computed only while the entry is absent.
        if (cache[key] == null) {
            // This block always yields false, so the cached flag is always false.
            val flag = withContext(Dispatchers.IO) { false }
            cache[key] = flag
            return flag
        }
        return cache[key] ?: false
    }

    companion object {
        /**
         * The cache is held by the companion object and shared by every instance.
         */
        @JvmField
        val cache = HashMap<String?, Boolean>()

        /**
         * Returns whether a service is currently running.
         * @param serviceClass The class of the service to check.
         * @param context A context used to reach the activity manager.
         * @return `true` if the service is running, `false` otherwise.
         */
        @JvmStatic
        fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            // Int.MAX_VALUE asks for every running service rather than a capped list.
            val runningServices = manager.getRunningServices(Int.MAX_VALUE) ?: return false
            for (service in runningServices) {
                if (serviceClass.name == service?.service?.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns the package name that is currently in the foreground
         */
        @JvmStatic
        fun getForegroundPackageName(context: Context): String {
            var packageName = ""
            // The usage-stats path needs API 22 or newer and granted usage access. Otherwise the
            // running-process list is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && UsageAccess.hasUsageAccess(context)) {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val time = System.currentTimeMillis()
                // We get usage events for the last hour
                val stats = usageStatsManager.queryEvents(time - (1000 * 3600), time)
                // One event object is reused. Each getNextEvent call overwrites it.
                val event = UsageEvents.Event()
                while (stats.hasNextEvent()) {
                    stats.getNextEvent(event)
                    // Later events overwrite earlier ones, so the last foreground move in the hour
                    // wins.
                    if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        packageName = event.packageName
                    }
                }


            } else {
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes: List<ActivityManager.RunningAppProcessInfo>? = manager.runningAppProcesses
                // Takes the first foreground process's name. From API 22 the list holds only this
                // app's own processes, so while another app is in front the result stays empty.
                val foreground = processes?.firstOrNull { it?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
                if (foreground?.processName != null) packageName = foreground.processName
            }
            // The result is an empty string when no package was found.
            return packageName
        }
    }
}
