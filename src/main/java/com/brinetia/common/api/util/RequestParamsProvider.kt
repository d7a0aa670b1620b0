/*
 * Lets the host supply a secret and the params that ApiClientHelper's interceptor merges into
 * every request URL, replacing any params of the same name.
 */
package com.brinetia.common.api.util

/**
 * What the host adds to every request of an API client.
 */
interface RequestParamsProvider {

    fun getSecret(): String

    /**
     * Puts the common params into both maps: [originalParams] holds the request's own params,
     * [paramsToAdd] receives those to add to it.
     */
    fun addCommonParams(originalParams: HashMap<String, String>, paramsToAdd: HashMap<String, String>)
}
