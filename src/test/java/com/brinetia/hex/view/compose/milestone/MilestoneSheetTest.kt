/*
 * Tests the milestone bottom sheet composables in their standard and minimal layouts. Layout
 * choice, unit breakdown and unit labels come from the UiConfig installed through
 * AppTheme.configure, so each test sets its flags before composing. resetTheme restores the
 * default afterwards. Analytics events are read back from ShadowLog under the tracker's tag, and
 * opened links from Robolectric's started-activity queue. Each test therefore checks both what is
 * shown and what its taps produced. capture saves named screenshots of each state.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.runDesktopComposeUiTest
import app.theme.MplusRoundedFonts
import com.brinetia.hex.R
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.ui.module.config.config.UiConfig
import com.brinetia.ui.style.UiTheme
import features.FeatureConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.capture
import testing.setHostedContent
import theming.AppTheme

@OptIn(ExperimentalTestApi::class, ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class MilestoneSheetTest {

    /**
     * first has level 0 and shows as a first milestone; later has level 2. Their progress is
     * 170/200 = 0.85 and 1250/2000 = 0.625.
     */
    private val first = User(units = 170, hex = 200, level = 0, installLink = "market://details?id=com.brinetia.app")
    private val later = User(units = 1250, hex = 2000, level = 2, installLink = "market://details?id=com.brinetia.app")

    /**
     * Builds a FeatureConfig that sets only the three milestone flags and installs it with rounded
     * fonts. Each call replaces the previous global config.
     */
    private fun features(minimal: Boolean = false, breakdown: Boolean = true, label: Boolean = false) =
        AppTheme.configure(UiConfig(object : FeatureConfig {
            override val milestoneMinimalLayout = minimal
            override val milestoneUnitsBreakdown = breakdown
            override val milestoneUnitsLabel = label
        }, MplusRoundedFonts()))

    /**
     * Keeps the part of each message after the first ": ", which is the event name.
     */
    private fun tracked() = ShadowLog.getLogsForTag(AnalyticsTracker.TAG).map { it.msg.substringAfter(": ") }

    /**
     * Pops the next started activity, so each launch is seen only once; gives null when nothing
     * was started.
     */
    private fun openedLink() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { it.action to it.dataString }

    /**
     * Clearing the log makes tracked() see only this test's events.
     */
    @Before
    fun clearLog() = ShadowLog.clear()

    @After
    fun resetTheme() = AppTheme.configure(UiConfig())

    private fun ComposeUiTest.standardSheet(user: User) = setHostedContent {
        UiTheme(darkTheme = false) {
            // The sheet starts Expanded, so its full content is composed at once.
            MilestoneBottomSheet(rememberModalBottomSheetState(ModalBottomSheetValue.Expanded), user)
        }
    }

    @Test
    fun standardSheetShowsAFirstMilestoneAndTracksItsInstall() = runDesktopComposeUiTest(600, 1100) {
        features()
        standardSheet(first)
        waitForIdle()
        onNodeWithText("You reached a milestone!").assertExists()
        onNodeWithText("Redeem it with").assertExists()
        onNodeWithText("Your units in Hex").assertExists()
        onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.85f, 0f..1f))).assertExists()
        onNodeWithText("170").assertExists()
        onNodeWithText("/ 200").assertExists()
        onNodeWithText("How to redeem").assertExists()
        onNodeWithText("Redeem your units").assertExists()
        capture("milestone-standard-first")

        onNodeWithText("Install and redeem").performClick()
        waitForIdle()
        assertEquals(Intent.ACTION_VIEW to first.installLink, openedLink())
        // Events are tracked in a fixed order: shown on composition, then the click, then opened
        // once the link starts.
        assertEquals(listOf("hex_milestone_shown", "hex_milestone_install_clicked", "hex_milestone_opened"), tracked())
    }

    @Test
    fun standardSheetSkipsHeaderAndStepsForALaterMilestone() = runDesktopComposeUiTest(600, 1100) {
        // With breakdown off, the "/ 2,000" total is hidden, but the progress bar still reports
        // 0.625.
        features(breakdown = false)
        standardSheet(later)
        waitForIdle()
        onNodeWithText("You reached a milestone!").assertDoesNotExist()
        onNodeWithText("How to redeem").assertDoesNotExist()
        onNodeWithText("1,250").assertExists()
        onNodeWithText("/ 2,000").assertDoesNotExist()
        onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.625f, 0f..1f))).assertExists()
        // This button label is checked against its string resource rather than a literal.
        onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.hex_milestone_bottom_sheet_collapsed_positive)).assertExists()
        capture("milestone-standard-later")
    }

    @Test
    fun minimalLayoutShowsAFirstMilestoneAndDismisses() = runComposeUiTest {
        features(minimal = true)
        // Counts calls of the dismiss callback.
        var dismissed = 0
        setHostedContent { UiTheme(darkTheme = false) { MilestoneBottomSheetMinimalLayout(first) { dismissed++ } } }
        onNodeWithText("170").assertExists()
        onNodeWithText("Your units in Hex").assertExists()
        onNodeWithText("How to redeem").assertExists()
        onNodeWithText("Sign in with this account").assertExists()
        capture("milestone-minimal-first")

        onNodeWithText("Not now").performClick()
        // The minimal layout tracks dismissal but no shown event. The same composition keeps
        // working after dismissal, so the install taps still track and open the link.
        assertEquals(1, dismissed)
        assertEquals(listOf("hex_milestone_dismissed"), tracked())
        onNodeWithText("Install and redeem").performClick()
        waitForIdle()
        assertEquals(Intent.ACTION_VIEW to first.installLink, openedLink())
        assertEquals(listOf("hex_milestone_dismissed", "hex_milestone_install_clicked", "hex_milestone_opened"), tracked())
    }

    @Test
    fun minimalLayoutNamesUnitsByCountForALaterMilestone() {
        features(minimal = true, label = true)
        // These cases give the label thresholds: 0 is none, 99 a few, 170 hundreds and 1250
        // thousands. Each count gets its own compose test, so content starts fresh.
        for ((units, label) in listOf(0 to "No units yet", 99 to "A few units", 170 to "Hundreds of units", 1250 to "Thousands of units")) {
            runComposeUiTest {
                setHostedContent { UiTheme(darkTheme = false) { MilestoneBottomSheetMinimalLayout(later.copy(units = units)) {} } }
                onNodeWithText("You have").assertExists()
                onNodeWithText(label).assertExists()
                onNodeWithText("Redeem them in three steps:").assertExists()
                onNodeWithText("How to redeem").assertDoesNotExist()
                if (units == 1250) capture("milestone-minimal-later")
            }
        }
    }

    @Test
    fun contentPicksTheLayoutThatTheFeatureCheckSays() {
        // milestoneBottomSheetContent returns content that takes the Column scope and a dismiss
        // callback. Only the minimal layout has "Not now", so the standard one leaves the count at
        // 0.
        for (minimal in listOf(true, false)) runComposeUiTest {
            features(minimal = minimal)
            var dismissed = 0
            setHostedContent {
                UiTheme(darkTheme = false) {
                    Column { milestoneBottomSheetContent(RuntimeEnvironment.getApplication(), first)(this) { dismissed++ } }
                }
            }
            if (minimal) onNodeWithText("Not now").performClick() else onNodeWithText("Not now").assertDoesNotExist()
            onNodeWithText(if (minimal) "Sign in with this account" else "You reached a milestone!").assertExists()
            assertEquals(if (minimal) 1 else 0, dismissed)
        }
    }

    @Test
    fun previewsRenderTheirSampleUsers() {
        // Each preview must render a sample user with 170 units.
        for ((name, preview) in listOf<Pair<String, @androidx.compose.runtime.Composable () -> Unit>>(
            "expanded" to { MilestoneBottomSheetExpandedPreview() },
            "collapsed" to { MilestoneBottomSheetCollapsedPreview() },
            "minimal-expanded" to { MilestoneBottomSheetMinimalExpandedPreview() },
            "minimal-collapsed" to { MilestoneBottomSheetMinimalCollapsedPreview() },
        )) runComposeUiTest {
            setHostedContent(preview)
            onNodeWithText("170").assertExists()
            capture("preview-$name")
        }
    }
}
