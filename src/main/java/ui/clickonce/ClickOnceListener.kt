/*
 * Click listener that records, in a process-wide map keyed by the simple class name of the view's
 * context, that a screen was clicked; entries are never removed here.
 */
package ui.clickonce

import android.view.View

@Deprecated("Migrate UI to Compose")
class ClickOnceListener : View.OnClickListener {

    companion object {
        val clickedScreens = mutableMapOf<String, Boolean>()
    }

    override fun onClick(v: View) {
        val ctxName = v.context.javaClass.simpleName

        if (clickedScreens[ctxName] != true) {
            clickedScreens[ctxName] = true
        }
    }

}
