/*
 * Declares one suspending GET on hex/milestone that sends the key as a query parameter and yields
 * the parsed User.
 */
package com.brinetia.hex.api.model

import com.brinetia.hex.model.models.User
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's service, as Retrofit builds it.
 */
interface ApiResult {

    @GET("hex/milestone")
    suspend fun getMilestoneUser(@Query("milestoneKey") milestoneKey: String): User
}
