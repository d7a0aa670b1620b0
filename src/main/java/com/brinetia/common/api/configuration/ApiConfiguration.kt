/*
 * Describes how an API client treats its responses: a connectivity check, mapping raw values or
 * failures to T, and a status callback. Only setValue and handleStatus need implementing.
 */
package com.brinetia.common.api.configuration

import android.content.Context
import android.net.ConnectivityManager

/**
 * How an API client's results and statuses are handled.
 */
interface ApiConfiguration<T> {

    /**
     * Whether the network can be reached.
     */
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The cast is unchecked because T is erased, so a value of the wrong type passes here and
     * fails only where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun toModel(value: Any?, context: Context): T? = value as T?

    fun toErrorModel(throwable: Throwable, context: Context): T? = null

    fun setValue(value: Any?)

    /**
     * Called with the status of every response.
     */
    fun handleStatus(context: Context, code: Int, domain: String, message: String)
}
