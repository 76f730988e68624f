// Stand-in for the Airship SDK's JsonMap (the SDK is not served here), over org.json's JSONObject.
package com.urbanairship.json;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonMap {
    private final JSONObject map;

    JsonMap(JSONObject map) {
        this.map = map;
    }

    /** The value under the key; a JSON null where the key is missing. */
    @NonNull
    public JsonValue opt(String key) {
        return new JsonValue(map.opt(key));
    }

    @NonNull
    @Override
    public String toString() {
        return map.toString();
    }
}
