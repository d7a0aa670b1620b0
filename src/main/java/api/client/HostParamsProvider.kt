/*
 * Supplies ApiClientHelper with a fixed secret and writes the version and host package name into
 * both the original and the added parameter maps.
 */
package api.client

import com.brinetia.common.api.util.RequestParamsProvider

class HostParamsProvider(private val hostPid: String) : RequestParamsProvider {

    override fun getSecret(): String {
        return "YOUR_API_SECRET"
    }
    override fun addCommonParams(originalParams: HashMap<String, String>, paramsToAdd: HashMap<String, String>) {
        val version = "1.3.14"

        originalParams["version"] = version
        paramsToAdd["version"] = version

        originalParams["hostApp"] = hostPid
        paramsToAdd["hostApp"] = hostPid
    }

}
