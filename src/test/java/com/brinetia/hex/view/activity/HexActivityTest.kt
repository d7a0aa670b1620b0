/*
 * Drives HexActivity end to end under Robolectric. runHexActivity points the API client at a
 * StandInBackend through a system property and launches the activity with a milestone key. It then
 * alternates main-looper idling with Compose scene renders, writing each frame to a PNG and
 * collecting the visible texts from the semantics tree. HexActivityTest asserts on those texts and
 * on whether the activity finished. HexActivityRun calls the same helper with a key and host apps
 * taken from system properties. The finally block always closes the backend and clears the
 * property, so no run sees another's server.
 */
package com.brinetia.hex.view.activity

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.composeScene
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.client.ApiClientFactory
import backend.StandInBackend
import java.io.File
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts HexActivity for [milestoneKey] against the stand-in backend (which knows [hostApps], or
 * those of its data file), renders its screen for up to five seconds to target/[png] and returns
 * the texts on it, with whether the activity is finishing. With [tap], it taps that text once it
 * shows and renders until the activity finishes.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun runHexActivity(milestoneKey: String, hostApps: Set<String>?, png: String, tap: String? = null): Pair<List<String>, Boolean> {
    // A null set keeps the backend's own host apps. A given set replaces them, which lets a test
    // name a host the backend does not know.
    val backend = if (hostApps == null) StandInBackend() else StandInBackend(hostApps = hostApps)
    // The property is set before the activity is created and cleared in finally, so it covers
    // exactly this run.
    System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, backend.baseUrl)
    try {
        val intent = Intent(RuntimeEnvironment.getApplication(), HexActivity::class.java).putExtra(HexActivity.EXTRA_MILESTONE_KEY, milestoneKey)
        // The lifecycle runs through resume before composeScene is read.
        val activity = Robolectric.buildActivity(HexActivity::class.java, intent).create().start().resume().get()
        val scene = activity.composeScene!!
        var texts = emptyList<String>()
        var tapped = false
        val start = System.nanoTime()
        // At most 100 frames with 50 ms sleeps, which is about five seconds of wall time.
        for (frame in 0 until 100) {
            // Idling runs any posted main-thread work before each render, so UI updates show in
            // the frame.
            shadowOf(Looper.getMainLooper()).idle()
            // Render time is the nanoseconds elapsed since start, so animations advance with real
            // time.
            val image = scene.render(System.nanoTime() - start)
            // The file is overwritten each frame, so it ends holding the last frame rendered.
            File("target/$png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            val nodes = scene.semanticsOwners.flatMap { textNodes(it.rootSemanticsNode) }
            texts = nodes.map { it.second }
            // With tap null, no text matches. The tap is sent at most once, as a press and a
            // release at the node's centre.
            val target = nodes.firstOrNull { it.second == tap }?.first
            if (!tapped && target != null) {
                val center = target.boundsInRoot.center
                scene.sendPointerEvent(PointerEventType.Press, center)
                scene.sendPointerEvent(PointerEventType.Release, center)
                tapped = true
            }
            // && binds tighter than ||. Without a tap, the loop stops once any text shows after
            // frame 40, which gives animations time to settle. With a tap, it stops only when the
            // activity finishes or the frames run out.
            if (activity.isFinishing || tap == null && texts.isNotEmpty() && frame > 40) break
            Thread.sleep(50)
        }
        // The texts come from the last frame only, so an activity that finished without UI returns
        // an empty list.
        return texts to activity.isFinishing
    } finally {
        backend.close()
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY)
    }
}

/**
 * Walks the tree depth first, parent before children, pairing each node with every Text value it
 * holds.
 */
private fun textNodes(node: SemanticsNode): List<Pair<SemanticsNode, String>> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { node to it.text } + node.children.flatMap(::textNodes)

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class HexActivityTest {

    // "first" shows the header, 170 of 200 and the combined button. "later" shows grouped
    // thousands and no header. An unknown host app closes the activity before anything renders.
    @Test
    fun showsTheSheetForItsKeyAndClosesForAnUnknownHost() {
        val (first, firstClosed) = runHexActivity("first", null, "hex-first.png")
        assertTrue(first.containsAll(listOf("You reached a milestone!", "170", "/ 200", "Install and redeem")))
        assertFalse(firstClosed)

        val (later, _) = runHexActivity("later", null, "hex-later.png")
        assertTrue(later.containsAll(listOf("1,250", "/ 2,000", "Install")))
        assertFalse("You reached a milestone!" in later)

        val (unknown, closed) = runHexActivity("first", setOf("com.unknown.host"), "hex-unknown-host.png")
        assertEquals(emptyList<String>(), unknown)
        assertTrue(closed)
    }

    @Test
    fun installOpensTheStoreLinkAndCloses() {
        // The tap must both start a view intent for the install link and finish the activity.
        val (first, closed) = runHexActivity("first", null, "hex-first-installed.png", tap = "Install and redeem")
        assertTrue("You reached a milestone!" in first)
        assertTrue(closed)
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.brinetia.app", store.action to store.dataString)
    }

    @Test
    fun aUserWithoutInstallLinkIsShownAndClosesOnInstall() {
        // For "noLink", tapping Install still finishes the activity but starts no other activity.
        val (texts, closed) = runHexActivity("noLink", null, "hex-no-link.png", tap = "Install")
        assertTrue(texts.containsAll(listOf("500", "/ 800")))
        assertTrue(closed)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

/**
 * The README's start command: `mvn -q test -Dtest=HexActivityRun -Dhex.milestoneKey=first`,
 * optionally with `-Dhex.knownHostApps=a,b` to give the stand-in backend other host apps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class HexActivityRun {

    @Test
    fun run() {
        // Defaults to "first". Host apps are split on commas; without the property, the backend
        // keeps its own.
        val key = System.getProperty("hex.milestoneKey", "first")
        val hostApps = System.getProperty("hex.knownHostApps")?.split(',')?.toSet()
        val (texts, closed) = runHexActivity(key, hostApps, "hex-$key.png")
        println("HexActivity for '$key' wrote target/hex-$key.png" + if (closed) "; Hex was hidden" else "")
        texts.forEach { println("  $it") }
    }
}
