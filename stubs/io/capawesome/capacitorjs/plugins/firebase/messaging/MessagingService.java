// Stand-in for the Capacitor Firebase Messaging plugin's MessagingService: the plugin is npm source
// for a Gradle build and needs the whole Capacitor runtime. This keeps the last token and the last
// message for the web layer.
package io.capawesome.capacitorjs.plugins.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {
    public static String lastToken;
    public static RemoteMessage lastMessage;

    @Override
    public void onNewToken(@NonNull String token) {
        lastToken = token;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        lastMessage = message;
    }
}
