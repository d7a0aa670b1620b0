package com.brinetia.hex.view.activity

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.composeScene
import androidx.compose.ui.ExperimentalComposeUiApi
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
 * the texts on it, with whether the activity is finishing.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun runHexActivity(milestoneKey: String, hostApps: Set<String>?, png: String): Pair<List<String>, Boolean> {
    val backend = if (hostApps == null) StandInBackend() else StandInBackend(hostApps = hostApps)
    System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, backend.baseUrl)
    try {
        val intent = Intent(RuntimeEnvironment.getApplication(), HexActivity::class.java).putExtra(HexActivity.EXTRA_MILESTONE_KEY, milestoneKey)
        val activity = Robolectric.buildActivity(HexActivity::class.java, intent).create().start().resume().get()
        val scene = activity.composeScene!!
        var texts = emptyList<String>()
        val start = System.nanoTime()
        for (frame in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val image = scene.render(System.nanoTime() - start)
            File("target/$png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            texts = scene.semanticsOwners.flatMap { texts(it.rootSemanticsNode) }
            if (activity.isFinishing || texts.isNotEmpty() && frame > 40) break
            Thread.sleep(50)
        }
        return texts to activity.isFinishing
    } finally {
        backend.close()
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY)
    }
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class HexActivityTest {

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
        val key = System.getProperty("hex.milestoneKey", "first")
        val hostApps = System.getProperty("hex.knownHostApps")?.split(',')?.toSet()
        val (texts, closed) = runHexActivity(key, hostApps, "hex-$key.png")
        println("HexActivity for '$key' wrote target/hex-$key.png" + if (closed) "; Hex was hidden" else "")
        texts.forEach { println("  $it") }
    }
}
