/*
 * Reads campID from a possibly null JSON object and keeps the active flag that the caller
 * supplies.
 */
package com.brinetia.common.model.models.game

import json.JsonHelper
import org.json.JSONObject

/**
 * The campaign a game is promoted under, as the server's "camp" object gives it.
 */
class Campaign(json: JSONObject?, val isActive: Boolean) {
    val campID: String = JsonHelper.getString(json, "campID")
}
