// Stand-in for the Airship SDK's PendingIntentCompat (the SDK is not served here): immutable unless
// the flags ask otherwise, as Android 12 requires; hands on to androidx.core's PendingIntentCompat.
package com.urbanairship.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentCompat {
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return androidx.core.app.PendingIntentCompat.getActivity(context, requestCode, intent, flags, isMutable(flags));
    }

    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return androidx.core.app.PendingIntentCompat.getBroadcast(context, requestCode, intent, flags, isMutable(flags));
    }

    private static boolean isMutable(int flags) {
        return (flags & PendingIntent.FLAG_MUTABLE) != 0;
    }
}
