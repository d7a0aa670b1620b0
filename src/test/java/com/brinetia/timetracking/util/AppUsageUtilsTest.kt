/*
 * Tests how AppUsageUtils finds the foreground app, checks a running service and shares a computed
 * flag, all against Robolectric shadows. With usage access granted, the foreground answer comes
 * from usage events; with it denied, from the running process list. grantUsageAccess and process
 * set up those two sources.
 */
package com.brinetia.timetracking.util

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.os.Process
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

@RunWith(RobolectricTestRunner::class)
class AppUsageUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Sets the usage-stats app-op mode for this app's own uid and package. MODE_ALLOWED or
     * MODE_IGNORED decides which source the lookup uses.
     */
    private fun grantUsageAccess(mode: Int) {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode)
    }

    private fun activityManager() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Builds a process entry whose importance defaults to foreground.
     */
    private fun process(name: String, importance: Int = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) =
        ActivityManager.RunningAppProcessInfo().apply { processName = name; this.importance = importance }

    @Test
    fun foregroundPackageComesFromTheLastForegroundEvent() {
        grantUsageAccess(AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val now = System.currentTimeMillis()
        // The newest event is a move to background, so the latest foreground move, "com.second",
        // wins. The process list is also filled, so a fallback to it would answer "com.process"
        // instead.
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.first").setTimeStamp(now - 2000).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build())
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.second").setTimeStamp(now - 1000).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build())
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.third").setTimeStamp(now - 500).setEventType(UsageEvents.Event.MOVE_TO_BACKGROUND).build())
        shadowOf(activityManager()).setProcesses(listOf(process("com.process")))

        assertEquals("com.second", AppUsageUtils.getForegroundPackageName(context))
    }

    @Test
    fun withoutUsageAccessOnlyAForegroundProcessIsUsed() {
        grantUsageAccess(AppOpsManager.MODE_IGNORED)
        // Only foreground processes count, and the first one wins over "com.other". With only a
        // cached process left, the result is an empty string, not null.
        val cached = process("com.process:sync", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        shadowOf(activityManager()).setProcesses(listOf(cached, process("com.process"), process("com.other")))
        assertEquals("com.process", AppUsageUtils.getForegroundPackageName(context))
        shadowOf(activityManager()).setProcesses(listOf(cached))
        assertEquals("", AppUsageUtils.getForegroundPackageName(context))
    }

    @Test
    fun serviceRunningIsFoundByClassName() {
        // The test class itself is listed as a running service, so the class-name match finds it.
        // A class with no entry gives false.
        val service = ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, AppUsageUtilsTest::class.java) }
        shadowOf(activityManager()).setServices(listOf(service))
        assertTrue(AppUsageUtils.isServiceRunning(AppUsageUtilsTest::class.java, context))
        assertFalse(AppUsageUtils.isServiceRunning(String::class.java, context))
    }

    @Test
    fun cachedFlagIsComputedOnceAndShared() = runBlocking {
        // cache is shared across instances, so it is cleared first. The first call stores false
        // under the null key, and a new instance then reads the value put there instead of
        // computing one.
        AppUsageUtils.cache.clear()
        assertFalse(AppUsageUtils().loadCachedFlag())
        assertEquals(mapOf<String?, Boolean>(null to false), AppUsageUtils.cache)
        AppUsageUtils.cache[null] = true
        assertTrue(AppUsageUtils().loadCachedFlag())
    }
}
