/*
 * Robolectric tests for small helpers: time conversions, JSON conversion, thread-violation
 * messages, a tick timer, disposable effects and a few view listeners. Timer and handler tests
 * drive the main looper by hand through ShadowLooper, so posted callbacks run only when a test
 * idles it, and delays are measured in simulated time.
 */
package app.util

import android.graphics.Outline
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.milalor.OutlineClipProvider
import com.brinetia.ui.lifecycle.LifecycleObserverEffect
import com.brinetia.ui.text.CallbackHolder
import com.brinetia.ui.time.HandlerCallbackEffect
import com.brinetia.ui.time.TickCountDownTimer
import com.draratix.android.sdk.assert_.ThreadAssert
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ui.clickonce.ClickOnceListener
import ui.scroll.ScrollHandler

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun timeUnitsConvertAndFloorToFive() {
        // Class.forName initialises app.timing.TimeConstants before any conversion runs.
        Class.forName("app.timing.TimeConstants")
        assertEquals(90_000L, TimeUnits.secondsToMillis(90))
        assertEquals(172_800_000L, TimeUnits.daysToMillis(2))
        assertEquals(10_800_000L, TimeUnits.hoursToMillis(3))
        // Conversions from millis truncate: 90_999 ms is 90 s, and 172_799_999 ms, one ms short of
        // two days, is 1 day.
        assertEquals(90, TimeUnits.millisToSeconds(90_999))
        assertEquals(1, TimeUnits.millisToDays(172_799_999))
        assertEquals(2, TimeUnits.millisToHours(7_200_000))
        // floorToFive rounds down to a multiple of five, also below zero, so -1.0 goes to -5 and
        // not 0.
        assertEquals(10, TimeUnits.floorToFive(14.9))
        assertEquals(15, TimeUnits.floorToFive(15.0))
        assertEquals(-5, TimeUnits.floorToFive(-1.0))
    }

    /**
     * Its properties become the JSON fields name and count.
     */
    data class Sample(val name: String, val count: Int)

    @Test
    fun jsonConverterSerializesAndFallsBackToAnEmptyObject() {
        val json = JsonConverter.toJsonObject(Sample("hex", 3))
        assertEquals("hex", json.getString("name"))
        assertEquals(3, json.getInt("count"))
        /**
         * Both null and a list give an empty object, so only object-shaped input yields fields.
         */
        assertEquals(0, JsonConverter.toJsonObject(null).length())
        assertEquals(0, JsonConverter.toJsonObject(listOf(1, 2)).length())
    }

    private fun violationFromHelper() = ThreadAssert.ThreadViolationMessage.formatThreadViolation("Main")

    /**
     * The two helper layers put the test method at the stack frame the message reads, so the
     * message names threadViolationNamesTheFourthFrameOrFallsBack.
     */
    private fun assertingMethod() = violationFromHelper()

    @Test
    fun threadViolationNamesTheFourthFrameOrFallsBack() {
        val message = assertingMethod()
        // The prefix fixes the method, the expected thread, the current thread and the class; the
        // line number after it is not checked.
        assertTrue(message, message.startsWith("Method threadViolationNamesTheFourthFrameOrFallsBack must called on the Main Thread. But was calling on the ${Thread.currentThread().name} thread. Class: app.util.UtilitiesTest, line: "))

        var shallow = ""
        // A fresh thread's stack is too shallow for that frame, so the message falls back to null
        // names and line -1.
        val thread = Thread { shallow = ThreadAssert.ThreadViolationMessage.formatThreadViolation("Main") }
        thread.name = "worker"
        thread.start()
        thread.join()
        assertEquals("Method null must called on the Main Thread. But was calling on the worker thread. Class: null, line: -1", shallow)
    }

    @Test
    fun tickTimerForwardsTicksAndFinishUnlessCancelled() {
        val ticks = mutableListOf<Long>()
        var finished = 0
        TickCountDownTimer(1000, 400, { ms: Long -> ticks += ms }, { finished++ }).start()
        // Advances the main looper 1100 ms, past the 1000 ms countdown, so the ticks and the
        // finish callback run.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Each reported value must lie in 1..1000; the exact tick times are not checked.
        assertTrue(ticks.isNotEmpty() && ticks.all { it in 1..1000 })
        assertEquals(1, finished)

        // finished stays at 1 because cancelling before idling stops the second timer's finish
        // callback.
        val cancelled = TickCountDownTimer(1000, 400, { _: Long -> }, { finished++ }).start()
        cancelled.cancel()
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, finished)
    }

    @Test
    fun disposableEffectsRunAndRemoveWhatTheyHold() {
        var runs = 0
        val handler = Handler(Looper.getMainLooper())
        handler.post(CallbackHolder.InvokeRunnable { runs++ })
        ShadowLooper.idleMainLooper()
        assertEquals(1, runs)
        val pending = CallbackHolder.InvokeRunnable { runs++ }
        handler.postDelayed(pending, 1000)
        // Disposing removes the pending runnable from the handler, so the delayed increment never
        // runs and runs stays 1.
        HandlerCallbackEffect(handler, pending).dispose()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, runs)

        val removed = mutableListOf<LifecycleObserver>()
        // A hand-built lifecycle that records removeObserver calls; addObserver does nothing.
        val owner = object : LifecycleOwner {
            override val lifecycle = object : Lifecycle() {
                override val currentState = State.RESUMED
                override fun addObserver(observer: LifecycleObserver) = Unit
                override fun removeObserver(observer: LifecycleObserver) {
                    removed += observer
                }
            }
        }
        val observer = LifecycleEventObserver { _, _ -> }
        LifecycleObserverEffect(owner, observer).dispose()
        // Disposing the effect removes exactly the observer it was given, once.
        assertEquals(listOf(observer), removed)
    }

    @Test
    fun legacyHandlersRecordClipAndIgnore() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val listener = ClickOnceListener()
        // clickedScreens is shared static state, cleared so that entries from earlier runs don't
        // leak in.
        ClickOnceListener.clickedScreens.clear()
        listener.onClick(View(activity))
        listener.onClick(View(activity))
        // Two clicks in one activity leave a single entry, keyed by the activity's simple class
        // name.
        assertEquals(mapOf("Activity" to true), ClickOnceListener.clickedScreens)

        // A null outline must not throw.
        OutlineClipProvider().getOutline(View(context), null)
        val outline = Outline()
        val bounds = Rect()
        // After a layout of 40 by 20, the outline must be a rectangle covering the whole view.
        OutlineClipProvider().getOutline(View(context).apply { layout(0, 0, 40, 20) }, outline)
        assertTrue(outline.getRect(bounds))
        assertEquals(Rect(0, 0, 40, 20), bounds)
        // The observer must accept an object without throwing.
        NullObserver().onChanged(JSONObject())
        // The expected outcome for a bare RecyclerView scrolled by 30 px is a
        // NullPointerException.
        assertThrows<NullPointerException> { ScrollHandler().onScrolled(RecyclerView(context), 0, 30) }
    }

    /**
     * The reified type lets the caller name the exception as a type argument, and crossinline lets
     * the lambda run inside JUnit's runnable.
     */
    private inline fun <reified T : Throwable> assertThrows(crossinline block: () -> Unit) {
        org.junit.Assert.assertThrows(T::class.java) { block() }
    }
}
