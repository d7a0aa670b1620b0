/*
 * Builds the two OkHttp interceptors a client installs. One rewrites each request's URL with
 * params from the provider. The other reports each response's code, host and message to the
 * configuration before passing the response on. The companion holds one shared cookie store and
 * the timeout.
 */
package com.brinetia.common.api.util

import android.content.Context
import com.brinetia.common.api.configuration.ApiConfiguration
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.Interceptor

/**
 * Interceptors of an API client: [interceptor] adds the host's common params to every request,
 * [statusInterceptor] hands every response's status to [config].
 */
class ApiClientHelper(
    private val paramsProvider: RequestParamsProvider,
    private val config: ApiConfiguration<*>,
    private val context: Context,
) {

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val originalParams = HashMap<String, String>()
        // Only the first value of a repeated name is kept, and a name without a value maps to an
        // empty string.
        request.url.queryParameterNames.forEach { name -> originalParams[name] = request.url.queryParameter(name) ?: "" }
        val paramsToAdd = HashMap<String, String>()
        paramsProvider.addCommonParams(originalParams, paramsToAdd)
        val url = request.url.newBuilder()
        // setQueryParameter replaces every existing value of that name, so the provider's entries
        // override the request's own.
        paramsToAdd.forEach { (name, value) -> url.setQueryParameter(name, value) }
        chain.proceed(request.newBuilder().url(url.build()).build())
    }

    val statusInterceptor = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        // Runs for every code, errors included, before the response reaches the caller.
        config.handleStatus(context, response.code, request.url.host, response.message)
        response
    }

    companion object {
        private const val TIMEOUT_MILLIS = 30_000L

        /**
         * One cookie store for every client of the process, made on first use.
         */
        private val cookieManager = lazy { CookieManager(null, CookiePolicy.ACCEPT_ALL) }

        fun lazyCookieManager(): Lazy<CookieManager> = cookieManager

        fun getCookieHandler(cookieManager: Lazy<CookieManager>): CookieHandler = cookieManager.value

        fun getTimeout() = TIMEOUT_MILLIS
    }
}
