/*
 * Gathers null-safe readers for org.json objects, each built on an opt method with a fallback, so
 * callers can chain reads without null checks. Most readers take the key first and the object
 * second.
 */
package json

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads server JSON without throwing: a null object, a missing key or a JSON null gives the
 * empty or default value.
 */
object JsonHelper {

    /**
     * Takes the object first and the key second, the reverse of most readers here.
     */
    fun getString(json: JSONObject?, key: String): String = json?.optString(key, "") ?: ""

    /**
     * Unlike getString, a JSON null reads as "" and not as the text "null".
     */
    fun getOptionalString(key: String, json: JSONObject?): String =
        if (json == null || json.isNull(key)) "" else json.optString(key, "")

    /**
     * A non-numeric value such as "abc" also gives 0.0, while a numeric string such as "2.5"
     * parses.
     */
    fun getDouble(key: String, json: JSONObject?): Double = json?.optDouble(key, 0.0) ?: 0.0

    fun getInt(key: String, json: JSONObject?): Int = json?.optInt(key, 0) ?: 0

    fun getBoolean(key: String, json: JSONObject?): Boolean = json?.optBoolean(key, false) ?: false

    /**
     * Here and in getLongOrDefault the caller chooses the fallback; a missing key with default 5
     * returns 5.
     */
    fun getIntOrDefault(json: JSONObject?, key: String, default: Int): Int = json?.optInt(key, default) ?: default

    fun getLongOrDefault(json: JSONObject?, key: String, default: Long): Long = json?.optLong(key, default) ?: default

    /**
     * A missing key or a non-array value yields a new empty array, so the result can be iterated
     * at once.
     */
    fun getJsonArray(key: String, json: JSONObject?): JSONArray = json?.optJSONArray(key) ?: JSONArray()

    fun getStringAt(array: JSONArray, index: Int): String = array.optString(index, "")

    /**
     * The only reader that can return null: when the object, the key or an object value is absent.
     */
    fun getOptionalObject(key: String, json: JSONObject?): JSONObject? = json?.optJSONObject(key)
}
