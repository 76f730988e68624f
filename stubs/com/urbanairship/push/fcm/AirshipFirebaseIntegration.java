// Stand-in for the Airship SDK's FCM integration (the SDK is not served here). Airship's push
// service is not rebuilt: this keeps the last token and the messages handed to it.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class AirshipFirebaseIntegration {
    public static String lastToken;
    public static final List<RemoteMessage> messages = new ArrayList<>();

    public static void processNewToken(Context context, String token) {
        lastToken = token;
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
        messages.add(message);
    }
}
