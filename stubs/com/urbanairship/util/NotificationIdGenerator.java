// Stand-in for the Airship SDK's NotificationIdGenerator (the SDK is not served here).
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {
    private static final AtomicInteger lastId = new AtomicInteger(1000);

    /** A new id each call. */
    public static int nextID() {
        return lastId.incrementAndGet();
    }
}
