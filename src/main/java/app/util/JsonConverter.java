package app.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class JsonConverter {

    public static final JSONObject toJsonObject(Object item) {
        JSONObject result = null;

        // Any failure yields an empty object, never null; a null item serializes as "null", which
        // JSONObject rejects.
        try {
            String value = new Gson().toJson(item);
            result = new JSONObject(value);
        } catch (Throwable e) {
            result = new JSONObject();
        }

        return result;
    }

}
