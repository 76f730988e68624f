// Stand-in for the Airship SDK's JsonValue (the SDK is not served here): parsing hands on to org.json.
package com.urbanairship.json;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonValue {
    private final Object value;

    JsonValue(Object value) {
        this.value = value instanceof JSONObject ? new JsonMap((JSONObject) value) : value;
    }

    @NonNull
    public static JsonValue parseString(String jsonString) throws JsonException {
        try {
            // Empty input throws here, whereas Airship's parseString returns JsonValue.NULL for
            // null or empty strings.
            return new JsonValue(new JSONTokener(jsonString).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string: " + jsonString, e);
        }
    }

    @NonNull
    public JsonMap requireMap() throws JsonException {
        if (value instanceof JsonMap) {
            return (JsonMap) value;
        }
        throw new JsonException("Expected a map: " + value, null);
    }

    public String getString(String defaultValue) {
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean isInteger() {
        return value instanceof Integer;
    }

    public int getInt(int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
