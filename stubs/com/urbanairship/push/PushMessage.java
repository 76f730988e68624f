// Stand-in for the Airship SDK's PushMessage (the SDK is not served here).
package com.urbanairship.push;

import java.util.Map;

public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    /** True when a data key lies in Airship's namespace. */
    public boolean isAirshipPush() {
        for (String key : data.keySet()) {
            if (key.startsWith("com.urbanairship.")) {
                return true;
            }
        }
        return false;
    }
}
