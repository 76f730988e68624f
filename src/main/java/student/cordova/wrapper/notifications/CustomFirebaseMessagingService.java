/*
 * Receives Firebase Cloud Messaging callbacks and routes each incoming message. Airship pushes are
 * handed to the Airship integration. Non-Airship messages whose data has a "sendbird" entry are
 * parsed as JSON and shown as a local notification on a high-importance "chat" channel. Every
 * message and every new token is then also passed to the superclass, so its handling runs after
 * the routing here. Tapping a posted notification opens either an activity or a broadcast
 * receiver, depending on the SDK levels, and the notification's data travels along as extras.
 */
package student.cordova.wrapper.notifications;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;
import com.urbanairship.util.NotificationIdGenerator;
import com.urbanairship.util.PendingIntentCompat;
import com.urbanairship.util.UAStringUtil;

import io.capawesome.capacitorjs.plugins.firebase.messaging.MessagingService;

import java.util.Map;
import java.util.UUID;

/**
 * Provides a custom receiver for firebase notifications for the application.
 */
public class CustomFirebaseMessagingService extends MessagingService {
    private static final String TAG = "CustomFirebaseService";
    private static final String DEFAULT_SMALL_ICON_NAME = "notification_icon";
    private static final String DEFAULT_LARGE_ICON_NAME = "notification_icon_large";
    private static final String DEFAULT_ACCENT_COLOR_NAME = "colorAccent";
    /**
     * These are the channel id, name and description. Once a channel with this id exists,
     * ensureChannelCreated returns early, so later changes to the name or description here do not
     * reach devices that already created it.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "chat";
    private static final String NOTIFICATION_CHANNEL_NAME = "Chat";
    private static final String NOTIFICATION_CHANNEL_DESCRIPTION = "Chat notifications";

    /**
     * Automatically process user tokens.
     * @param token The new token.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        // The token goes to Airship first and then to the superclass, so both receive every
        // refreshed token.
        AirshipFirebaseIntegration.processNewToken(getApplicationContext(), token);
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "onMessageReceived: " + message);
        // Airship pushes are handled by Airship alone; only other messages are checked for a
        // "sendbird" payload.
        if (new PushMessage(message.getData()).isAirshipPush()) {
            AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), message);
        } else {
            if (message.getData().containsKey("sendbird")) {
                Log.d(TAG, "Contains sendbird key");
                try {
                    // Any failure in parsing or posting, such as non-JSON content, is logged here
                    // rather than thrown, so the superclass call below still runs.
                    processSendBird(message);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to process sendbird", e);
                }
            }
        }
        // This runs for every message, whichever branch above was taken.
        super.onMessageReceived(message);
    }

    /**
     * Create a {@code PendingIntent} from a remote message.
     * @param message The remote message.
     * @return The pending intent.
     */
    private PendingIntent createPendingIntent(RemoteMessage message) {
        Bundle bundle = new Bundle();
        // Every data entry is copied, then "messageType" is set only where the data has none.
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        // Add Capacitor Push Extras
        putString("messageType", "notification", bundle);

        // The activity route is used only when both the app's target SDK and the device are at API
        // 31 or higher; any other combination uses the broadcast receiver.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The random category makes each Intent distinct under Intent equality. Without it,
            // several notifications with the same request code 0 would share one PendingIntent and
            // its extras.
            return PendingIntentCompat.getActivity(this, 0,
                    new Intent(this, OnNotificationReceiverActivity.class)
                            .putExtras(bundle)
                            .addCategory(UUID.randomUUID().toString()), 0);
        } else {
            return PendingIntentCompat.getBroadcast(this, 0,
                    new Intent(this, OnNotificationOpenReceiver.class)
                            .putExtras(bundle)
                            .addCategory(UUID.randomUUID().toString()), 0);
        }
    }

    /**
     * A null key is ignored and an existing key is never overwritten, so a "messageType" value
     * sent in the data wins over the default.
     */
    private void putString(@Nullable String key, @Nullable String value, @NonNull Bundle bundle) {
        if (key == null || bundle.containsKey(key)) {
            return;
        }
        bundle.putString(key, value);
    }

    /**
     * Returns the small icon, defaulting to the notification_icon resource if present,
     * falling back to the application icon.
     *
     * @return The app's small icon.
     */
    @DrawableRes
    private int getSmallIcon() {
        // Try to get an icon from resources
        int resourceId = getResources().getIdentifier(DEFAULT_SMALL_ICON_NAME, "drawable", this.getPackageName());
        // getIdentifier returns 0 when no such resource exists, which triggers the fallback below.
        if (resourceId != 0) {
            return resourceId;
        }

        // Fall back to the application icon
        return this.getApplicationInfo().icon;
    }

    private int getAccentColor() {
        int resourceId = getResources().getIdentifier(DEFAULT_ACCENT_COLOR_NAME, "color", this.getPackageName());
        // A result of 0 leaves the builder's colour at 0.
        if (resourceId == 0) {
            return 0;
        } else {
            return ContextCompat.getColor(getApplicationContext(), resourceId);
        }
    }

    private Bitmap getLargeIcon() {
        int resourceId = getResources().getIdentifier(DEFAULT_LARGE_ICON_NAME, "drawable", this.getPackageName());
        // A null result means no large icon is set on the notification.
        if (resourceId == 0) {
            return null;
        } else {
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), resourceId);
        }
    }

    private void processSendBird(RemoteMessage message) throws JsonException {
        // Without POST_NOTIFICATIONS granted, the message is dropped after logging and no channel
        // is created.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Unable to post notification, permission not granted");
            return;
        }

        // requireMap throws JsonException when the payload is not a JSON object. That exception
        // propagates to the catch in onMessageReceived.
        JsonMap jsonMap = JsonValue.parseString(message.getData().get("sendbird")).requireMap();

        Log.e(TAG, "Sendbird message" + jsonMap);
        // A missing or non-string field yields "", which the emptiness check below rejects.
        String title = jsonMap.opt("push_title").getString("");
        String messageBody = jsonMap.opt("message").getString("");
        int messageId = parseMessageId(jsonMap);

        // Only a message with both a title and a body is shown
        if (UAStringUtil.isEmpty(title) || UAStringUtil.isEmpty(messageBody)) {
            Log.e(TAG, "Sendbird failed, Title: " + title + ", message: " + messageBody);
            return;
        }

        // The channel must exist before notify, because the builder refers to it by id.
        ensureChannelCreated();

        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(messageBody))
                .setContentIntent(createPendingIntent(message))
                .setSmallIcon(getSmallIcon())
                .setColor(getAccentColor());

        Bitmap largeIcon = getLargeIcon();
        if (largeIcon != null) {
            notificationBuilder.setLargeIcon(largeIcon);
        }

        // The tag "sendbird" together with the id identifies the notification. For example, two
        // payloads that both carry message_id 42 post under ("sendbird", 42), so the second
        // replaces the first.
        NotificationManagerCompat.from(getApplicationContext()).notify("sendbird", messageId, notificationBuilder.build());
    }

    private int parseMessageId(@NonNull JsonMap message) {
        JsonValue messageIdValue = message.opt("message_id");
        // Only an integer message_id is used as given. A string such as "42" or a missing field
        // falls through to a generated id, so such notifications never replace each other.
        if (messageIdValue.isInteger()) {
            return messageIdValue.getInt(0);
        } else {
            return NotificationIdGenerator.nextID();
        }
    }

    /**
     * Looks up the channel by id and creates it only when the lookup returns null. An existing
     * channel is left as it is, including any importance or badge setting the user has changed.
     */
    private void ensureChannelCreated() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());

        NotificationChannel currentChannel =
            notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);

        if (currentChannel != null) {
            return;
        }

        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID,
            NotificationManagerCompat.IMPORTANCE_HIGH)
            .setShowBadge(true)
            .setLightsEnabled(true)
            .setName(NOTIFICATION_CHANNEL_NAME)
            .setDescription(NOTIFICATION_CHANNEL_DESCRIPTION)
            .build();

        // Create the notification channel
        notificationManager.createNotificationChannel(channel);
    }
}
