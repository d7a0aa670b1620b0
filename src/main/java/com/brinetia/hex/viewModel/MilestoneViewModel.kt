package com.brinetia.hex.viewModel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import api.client.ApiClientFactory
import com.brinetia.hex.model.models.User

/**
 * Loads the milestone user that the sheet shows.
 */
class MilestoneViewModel(private val apiClientFactory: ApiClientFactory = ApiClientFactory()) {

    /**
     * Null until a load succeeds; a failed load leaves it as it was.
     */
    val user = mutableStateOf<User?>(null)

    suspend fun load(context: Context, milestoneKey: String) {
        runCatching { apiClientFactory.createService(context).getMilestoneUser(milestoneKey) }
            .onSuccess { user.value = it }
    }
}
