// Stand-in for the Airship SDK's JsonException (the SDK is not served here).
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
