/*
 * Converts any object to an org.json JSONObject by serializing it with Gson and parsing the
 * resulting text.
 */
package app.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class JsonConverter {

    public static final JSONObject toJsonObject(Object item) {
        try {
            return new JSONObject(new Gson().toJson(item));
        } catch (Throwable e) {
            return new JSONObject();
        }
    }

}
