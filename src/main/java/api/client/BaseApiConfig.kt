/*
 * Shared ApiConfiguration base that hands availability checks and model and error conversion to
 * the interface defaults, keeps the last value given to setValue, and reacts to server status
 * codes.
 */
package api.client

import android.content.Context
import app.util.ContextUtils
import com.brinetia.common.api.configuration.ApiConfiguration
import com.brinetia.hex.view.activity.HexActivity

abstract class BaseApiConfig<T> : ApiConfiguration<T> {

    private var value: Any? = null

    override fun isAvailable(context: Context) = super.isAvailable(context)

    override fun toModel(value: Any?, context: Context) = super.toModel(value, context)

    override fun toErrorModel(throwable: Throwable, context: Context) = super.toErrorModel(throwable, context)

    override fun setValue(value: Any?) {
        this.value = value
    }

    /**
     * Only code 782 is acted on, and only when the context resolves to a HexActivity; every other
     * case is ignored.
     */
    override fun handleStatus(context: Context, code: Int, domain: String, message: String) {
        when (code) {
            782 -> {
                (ContextUtils.getActivity(context) as? HexActivity)?.hideHex()
            }
        }
    }
}
