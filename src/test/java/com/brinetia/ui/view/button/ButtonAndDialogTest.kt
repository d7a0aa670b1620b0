/*
 * Checks PressableButton, WarningDialog and the two helpers nextSurfaceDistance and bottomShape
 * under Robolectric. The UI tests compose through setHostedContent, so LocalContext is the
 * Robolectric application. They find nodes by their visible text, click them and compare what the
 * callbacks recorded. capture saves the screen as a PNG at chosen points, and waitForIdle follows
 * the clicks so recomposition has settled before any assert. The last test calls the two helpers
 * directly, without composing anything.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.brinetia.ui.dialog.WarningDialog
import com.brinetia.ui.style.UiTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.capture
import testing.setHostedContent

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ButtonAndDialogTest {

    @Test
    fun pressableButtonsReportTheirCheckedStateAndFollowEnabled() = runComposeUiTest {
        // Each list gets one entry per click that reaches its button's onClick, holding the
        // Boolean the button passes, so both the count and the order of the reported states are
        // checked.
        val plain = mutableListOf<Boolean>()
        val checkable = mutableListOf<Boolean>()
        val disabled = mutableListOf<Boolean>()
        setHostedContent {
            UiTheme(darkTheme = false) {
                Column(Modifier.padding(8.dp)) {
                    val size = Modifier.width(200.dp).height(56.dp)
                    PressableButton(onClick = { plain += it }, modifier = size, content = AnnotatedString("Plain"))
                    // This button is given isChecked = false on every composition, yet its two
                    // clicks are expected to report true and then false, so the button must carry
                    // the toggled state itself between clicks.
                    PressableButton(
                        onClick = { checkable += it }, modifier = size, content = AnnotatedString("Checkable"),
                        isChecked = false, borderStroke = BorderStroke(2.dp, Color.Magenta)
                    )
                    // With enabled = false the click on it below must never reach onClick, which
                    // leaves its list empty.
                    PressableButton(onClick = { disabled += it }, modifier = size, content = AnnotatedString("Disabled"), enabled = false)
                }
            }
        }
        // Taken before any click, so the image shows the buttons in their starting state.
        capture("pressable-buttons")
        onNodeWithText("Plain").performClick()
        onNodeWithText("Plain").performClick()
        onNodeWithText("Checkable").performClick()
        onNodeWithText("Checkable").performClick()
        onNodeWithText("Disabled").performClick()
        waitForIdle()
        // A button without isChecked reports false on every click, here twice.
        assertEquals(listOf(false, false), plain)
        assertEquals(listOf(true, false), checkable)
        assertEquals(emptyList<Boolean>(), disabled)
    }

    @Test
    fun warningDialogConfirmsOnlyWhenEnabled() = runComposeUiTest {
        var confirms = 0
        // Held in Compose state so that setting it true later recomposes the first dialog; a plain
        // var would leave the composed dialog disabled.
        var enabled by androidx.compose.runtime.mutableStateOf(false)
        setHostedContent {
            UiTheme(darkTheme = false) {
                Column {
                    // The button clicked below is found by this text, Confirm, and onConfirm
                    // counts only the presses that get through.
                    WarningDialog(title = AnnotatedString("Careful"), text = AnnotatedString("Confirm"), onConfirm = { confirms++ }, enabled = enabled) {
                        Text("Units will expire")
                    }
                    // Only a title slot and a body, with no text and no onConfirm, so this dialog
                    // shows no button.
                    WarningDialog(titleContent = { Text("Own title") }) { Text("No button here") }
                }
            }
        }
        // Both title forms, the AnnotatedString and the titleContent slot, must be on screen.
        onNodeWithText("Careful").assertExists()
        onNodeWithText("Own title").assertExists()
        // While enabled is false the click must not call onConfirm, so the count stays 0.
        onNodeWithText("Confirm").performClick()
        waitForIdle()
        assertEquals(0, confirms)
        capture("warning-dialog-disabled")

        // Flipping the state recomposes the dialog, and waitForIdle lets that finish before the
        // same click is tried again, which must now count once.
        enabled = true
        waitForIdle()
        onNodeWithText("Confirm").performClick()
        waitForIdle()
        assertEquals(1, confirms)
        capture("warning-dialog-enabled")
        // Only the first dialog has a button (its two surfaces); the second, without text, has none.
        onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).assertCountEquals(2)
    }

    @Test
    fun pressStepsAndBottomShapeStayInTheirBounds() {
        // With true the second argument drops by the fourth, 6 - 1.5 = 4.5; the next two show the
        // floor, as 1 - 1.5 would be -0.5 and is held at 0, and 0 stays 0.
        assertEquals(4.5.dp, nextSurfaceDistance(true, 6.dp, 6.dp, 1.5.dp))
        assertEquals(0.dp, nextSurfaceDistance(true, 1.dp, 6.dp, 1.5.dp))
        assertEquals(0.dp, nextSurfaceDistance(true, 0.dp, 6.dp, 1.5.dp))
        // With false, 5 gives 6 and 6 stays 6, so the result never passes the third argument.
        assertEquals(6.dp, nextSurfaceDistance(false, 5.dp, 6.dp, 1.5.dp))
        assertEquals(6.dp, nextSurfaceDistance(false, 6.dp, 6.dp, 1.5.dp))

        // A 100 by 100 box at density 1, so one dp is one pixel and px() turns each corner of a
        // returned shape into pixels for checking.
        val size = Size(100f, 100f)
        val density = Density(1f)
        fun CornerSize.px() = toPx(size, density)
        // The top corners get the full 20 px at 0 dp, 10 px at 1.5 dp and none at 6 dp, which
        // equals the second argument, while the bottom corner still gets 20 px at 6 dp.
        val pressed = bottomShape(0.dp, 6.dp, 20)
        assertEquals(20f, pressed.topStart.px())
        val half = bottomShape(1.5.dp, 6.dp, 20)
        assertEquals(10f, half.topEnd.px())
        val released = bottomShape(6.dp, 6.dp, 20)
        assertEquals(0f, released.topStart.px())
        assertEquals(20f, released.bottomStart.px())
    }
}
