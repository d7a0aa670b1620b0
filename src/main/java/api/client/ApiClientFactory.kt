/*
 * Builds a Retrofit service of type ApiResult on an OkHttp client that runs ApiClientHelper's
 * request and status interceptors, stores cookies through ApiClientHelper's cookie manager and
 * applies one timeout to every phase of a call. The factory passes itself to ApiClientHelper as
 * the configuration, so BaseApiConfig's status handling applies to this client. The backend
 * address can be changed through the BASE_URL_PROPERTY system property before createService is
 * called.
 */
package api.client

import android.content.Context
import com.brinetia.common.api.util.ApiClientHelper
import com.brinetia.hex.api.model.ApiResult
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientFactory : BaseApiConfig<ApiResult>() {

    suspend fun createService(context: Context): ApiResult {

        // The host package name becomes the hostApp parameter that HostParamsProvider adds to each
        // request.
        val hostParamsProvider = HostParamsProvider(hostPid = context.packageName)
        val util = ApiClientHelper(hostParamsProvider, this, context)
        val cookieManager = ApiClientHelper.lazyCookieManager()

        // Interceptors run in the order they are added, so util.interceptor sees each request
        // before util.statusInterceptor. The same getTimeout value, in milliseconds, bounds the
        // whole call and each connect, read and write step, and cache(null) disables OkHttp's
        // response cache.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(util.interceptor)
            .addInterceptor(util.statusInterceptor)
            .cookieJar(
                JavaNetCookieJar(
                    ApiClientHelper.getCookieHandler(cookieManager)
                )
            )
            .callTimeout(
                ApiClientHelper.getTimeout(),
                TimeUnit.MILLISECONDS
            )
            .connectTimeout(
                ApiClientHelper.getTimeout(),
                TimeUnit.MILLISECONDS
            )
            .readTimeout(
                ApiClientHelper.getTimeout(),
                TimeUnit.MILLISECONDS
            )
            .writeTimeout(
                ApiClientHelper.getTimeout(),
                TimeUnit.MILLISECONDS
            )
            .cache(null)
            .build()

        // The property is read on each call, so changing it affects only services created
        // afterwards.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://backend.example"))
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
            .create(ApiResult::class.java)
    }

    companion object {
        /**
         * The system property that points the client at another backend.
         */
        const val BASE_URL_PROPERTY = "hex.api.baseUrl"
    }
}
