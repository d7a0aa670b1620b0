/*
 * Answers the milestone sheet's layout questions from the current feature switches, and turns the
 * sheet's events into analytics calls or into closing Hex. Each check reads AppTheme.config at
 * call time, so a later configure call changes later answers. The feature checks take a context
 * but never read it.
 */
package featurecheck

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.util.ContextUtils
import com.brinetia.hex.R
import com.brinetia.hex.model.singleton.analytics.AnalyticsEvents
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.view.activity.HexActivity
import theming.AppTheme

/**
 * What the milestone sheet shows, as AppTheme.config.features sets it, and what the sheet reports
 * back.
 */
object MilestoneFeatureCheck {

    /**
     * A getter rather than a stored value, so each read follows the latest AppTheme.configure.
     */
    private val features
        get() = AppTheme.config.features

    /**
     * Decides between the minimal and the standard milestone layout.
     */
    fun isMinimalLayoutEnabled(context: Context) = features.milestoneMinimalLayout

    fun showUnitsBreakdown(context: Context) = features.milestoneUnitsBreakdown

    /**
     * Whether the minimal layout names the units with a label instead of the number.
     */
    fun isUnitsLabelEnabled(context: Context) = features.milestoneUnitsLabel

    /**
     * Each string of the array becomes an unstyled AnnotatedString, kept in array order.
     */
    fun redeemSteps(context: Context): List<AnnotatedString> =
        context.resources.getStringArray(R.array.hex_milestone_bottom_sheet_steps).map { AnnotatedString(it) }

    /**
     * The host app's icon, as a resource URL.
     */
    fun logoUrl(context: Context) = "android.resource://${context.packageName}/${context.applicationInfo.icon}"

    /**
     * Only becoming visible is tracked; hiding records nothing, so each showing counts as one
     * event.
     */
    fun onSheetVisibilityChanged(context: Context, visible: Boolean) {
        if (visible) AnalyticsTracker(context).track(AnalyticsEvents.milestoneShown())
    }

    /**
     * A new tracker is built from the context on every click.
     */
    fun onInstallClicked(context: Context) {
        AnalyticsTracker(context).track(AnalyticsEvents.installClicked())
    }

    /**
     * Once the user acted on the milestone, Hex closes.
     */
    fun onMilestoneAction(context: Context) {
        (ContextUtils.getActivity(context) as? HexActivity)?.hideHex()
    }
}
