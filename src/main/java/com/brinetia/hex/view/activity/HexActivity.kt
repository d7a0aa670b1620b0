/*
 * Hosts the milestone sheet in Compose. onCreate reads the key, creates a view model and sets the
 * themed content, which reads the visible state. hideHex flips that state and finishes the
 * activity.
 */
package com.brinetia.hex.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.brinetia.hex.view.compose.milestone.MilestoneSheetContent
import com.brinetia.hex.viewModel.MilestoneViewModel
import com.brinetia.ui.style.UiTheme

/**
 * The screen the host starts: the milestone sheet for the key in [EXTRA_MILESTONE_KEY].
 */
class HexActivity : Activity() {

    /**
     * This is Compose state, so setting it recomposes the sheet content with the new value.
     */
    private val visible = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty key rather than null.
        val milestoneKey = intent.getStringExtra(EXTRA_MILESTONE_KEY).orEmpty()
        val viewModel = MilestoneViewModel()
        setContent {
            UiTheme {
                MilestoneSheetContent(visible.value, milestoneKey, Modifier.fillMaxSize(), viewModel)
            }
        }
    }

    /**
     * Hides the sheet and closes the screen; callable from any thread.
     */
    fun hideHex() {
        // Both steps run on the main thread, and the state change comes first.
        runOnUiThread {
            visible.value = false
            finish()
        }
    }

    companion object {
        const val EXTRA_MILESTONE_KEY = "milestoneKey"
    }
}
