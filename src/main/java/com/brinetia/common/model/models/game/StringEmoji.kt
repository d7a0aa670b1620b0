/*
 * Holds a text string and an optional emoji read from JSON.
 */
package com.brinetia.common.model.models.game

import org.json.JSONObject
import json.JsonHelper

class StringEmoji(json: JSONObject?) {
	var text: String = JsonHelper.getString(json, "text")
	var emoji: String = JsonHelper.getOptionalString("emoji", json)
}
