/*
 * Fetches the milestone user through a service from the factory and publishes it as Compose state
 * that the sheet reads.
 */
package com.brinetia.hex.viewModel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import api.client.ApiClientFactory
import com.brinetia.hex.model.models.User
import java.io.IOException
import retrofit2.HttpException

/**
 * Loads the milestone user that the sheet shows.
 */
class MilestoneViewModel(private val apiClientFactory: ApiClientFactory = ApiClientFactory()) {

    /**
     * Null until a load succeeds; a failed load leaves it as it was.
     */
    val user = mutableStateOf<User?>(null)

    /**
     * Suspends in the caller's coroutine. Failures other than IOException and HttpException
     * propagate to that caller.
     */
    suspend fun load(context: Context, milestoneKey: String) {
        try {
            // The factory is asked for a service on every load.
            user.value = apiClientFactory.createService(context).getMilestoneUser(milestoneKey)
        } catch (e: IOException) {
            // Unreachable backend: nothing to show.
        } catch (e: HttpException) {
            // Any status but 2xx; a 782 has already hidden Hex through the status interceptor.
        }
    }
}
