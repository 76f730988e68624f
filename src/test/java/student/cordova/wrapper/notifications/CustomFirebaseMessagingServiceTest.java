/*
 * Drives CustomFirebaseMessagingService under Robolectric and checks where each incoming token and
 * message ends up. Airship pushes go to the Airship stub, chat payloads under the sendbird key
 * become a posted notification, and every message also reaches the plugin stub. Posted
 * notifications are read from the shadow NotificationManager. A tap is replayed by taking the
 * saved intent out of the notification's PendingIntent and giving it to the trampoline activity or
 * to the receiver, depending on the target SDK. The stubs keep their state in static fields, so
 * setUp resets them before each test.
 */
package student.cordova.wrapper.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

import edu.milelin.MainActivity;
import io.capawesome.capacitorjs.plugins.firebase.messaging.MessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {
    /**
     * message_id 42 becomes the notification id, which is why receiveChat looks under tag
     * sendbird, id 42.
     */
    private static final String CHAT =
        "{\"push_title\":\"Ana\",\"message\":\"Hi\",\"message_id\":42}";

    private Application app;
    private CustomFirebaseMessagingService service;
    /**
     * Shadow of the app's NotificationManager, listing every notification the service posted.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service posts nothing without this permission, as the refused-message test shows by
        // denying it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Stub state lives in static fields, so it is emptied here to keep one test's tokens and
        // messages out of the next.
        AirshipFirebaseIntegration.messages.clear();
        MessagingService.lastMessage = null;
    }

    /**
     * Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException when the
     * missing value is read.
     */
    private static RemoteMessage message(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    /**
     * Gives null when nothing was posted under tag sendbird with id 42, for example when the
     * payload's message_id is not 42.
     */
    private Notification receiveChat(String... keysAndValues) {
        service.onMessageReceived(message(keysAndValues));
        return notifications.getNotification("sendbird", 42);
    }

    /**
     * The saved intent is what a tap would send, addressed either to the trampoline activity or to
     * the receiver.
     */
    private Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newTokenReachesAirshipThenThePlugin() {
        service.onNewToken("token-1");

        // The Airship stub and the plugin stub must both see the same token.
        assertEquals("token-1", AirshipFirebaseIntegration.lastToken);
        assertEquals("token-1", MessagingService.lastToken);
    }

    @Test
    public void airshipPushGoesToAirshipAndPostsNoChatNotification() {
        // The com.urbanairship. key makes this an Airship push, so the sendbird payload beside it
        // must not turn into a chat notification.
        RemoteMessage push = message("com.urbanairship.push.ALERT", "Sale", "sendbird", CHAT);
        service.onMessageReceived(push);

        assertEquals(1, AirshipFirebaseIntegration.messages.size());
        assertSame(push, AirshipFirebaseIntegration.messages.get(0));
        // Airship is left to handle this push, so the service itself posts nothing.
        assertEquals(0, notifications.size());
        // Every message reaches the plugin, whichever path it took.
        assertSame(push, MessagingService.lastMessage);
    }

    @Test
    public void sendbirdMessagePostsChatNotification() {
        RemoteMessage chat = message("sendbird", CHAT);
        service.onMessageReceived(chat);
        Notification notification = notifications.getNotification("sendbird", 42);

        assertNotNull(notification);
        assertEquals(1, notifications.size());
        // The chat channel is created before posting, so it must exist afterwards.
        assertEquals("chat", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("chat"));
        // The title comes from push_title, and both the text and the big text come from message.
        assertEquals("Ana", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Hi", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The small icon is the drawable named notification_icon, resolved by name at run time.
        assertEquals(app.getResources().getIdentifier("notification_icon", "drawable", app.getPackageName()),
            notification.getSmallIcon().getResId());
        assertEquals(ContextCompat.getColor(app, edu.milelin.R.color.colorAccent), notification.color);
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The tap carries the raw sendbird JSON unchanged for the app.
        assertEquals(CHAT, tapIntent(notification).getStringExtra("sendbird"));
        assertSame(chat, MessagingService.lastMessage);
    }

    @Test
    public void messageIdThatIsNotAnIntPostsUnderANewId() {
        // A string id and a missing id both fall back to generated ids, so the second post does
        // not replace the first.
        service.onMessageReceived(message("sendbird", "{\"push_title\":\"Ana\",\"message\":\"Hi\",\"message_id\":\"a\"}"));
        service.onMessageReceived(message("sendbird", "{\"push_title\":\"Ana\",\"message\":\"Hi\"}"));

        assertEquals(2, notifications.getActiveNotifications().length);
        assertNotEquals(notifications.getActiveNotifications()[0].getId(),
            notifications.getActiveNotifications()[1].getId());
    }

    @Test
    public void refusedMessagesPostNothingAndStillReachThePlugin() {
        // These are an empty title, an empty message, a JSON array instead of an object, and text
        // that is not JSON.
        String[] refused = {
            "{\"push_title\":\"\",\"message\":\"Hi\",\"message_id\":42}",
            "{\"push_title\":\"Ana\",\"message\":\"\",\"message_id\":42}",
            "[\"Ana\",\"Hi\"]",
            "not json",
        };
        for (String sendbird : refused) {
            RemoteMessage chat = message("sendbird", sendbird);
            service.onMessageReceived(chat);
            // Refusing a payload stops only the notification, not the hand-off to the plugin.
            assertSame(chat, MessagingService.lastMessage);
        }
        // With the permission gone, even the valid CHAT payload posts nothing, so the zero count
        // below covers both kinds of refusal.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onMessageReceived(message("sendbird", CHAT));

        assertEquals(0, notifications.size());
    }

    @Test
    public void tapIntentKeepsThePayloadsMessageType() {
        // A messageType in the payload is copied onto the tap intent; without one it defaults to
        // notification.
        assertEquals("chat", tapIntent(receiveChat("sendbird", CHAT, "messageType", "chat"))
            .getStringExtra("messageType"));
        assertEquals("notification", tapIntent(receiveChat("sendbird", CHAT))
            .getStringExtra("messageType"));
    }

    @Test
    public void tapOnAndroid12OpensTheLaunchActivityThroughTheTrampoline() {
        // With the target SDK left unchanged, the tap targets the trampoline activity; the next
        // test sets 30 to get the receiver instead.
        Intent tap = tapIntent(receiveChat("sendbird", CHAT, "room", "r1"));
        assertEquals(OnNotificationReceiverActivity.class.getName(), tap.getComponent().getClassName());

        // create() runs onCreate, which forwards the tap to the receiver and starts the launch
        // activity.
        OnNotificationReceiverActivity trampoline =
            Robolectric.buildActivity(OnNotificationReceiverActivity.class, tap).create().get();
        Intent opened = shadowOf(app).getNextStartedActivity();

        assertTrue(trampoline.isFinishing());
        assertOpensLaunchActivity(opened);
    }

    @Test
    public void tapOnOlderSetupsOpensTheLaunchActivityThroughTheReceiver() {
        // Target SDK 30 is below Android 12, so the tap is built as a broadcast to the receiver.
        service.getApplicationInfo().targetSdkVersion = 30;
        Intent tap = tapIntent(receiveChat("sendbird", CHAT, "room", "r1"));
        assertEquals(OnNotificationOpenReceiver.class.getName(), tap.getComponent().getClassName());

        // The broadcast is replayed by calling the receiver directly with the tap intent.
        new OnNotificationOpenReceiver().onReceive(app, tap);

        assertOpensLaunchActivity(shadowOf(app).getNextStartedActivity());
    }

    private void assertOpensLaunchActivity(Intent opened) {
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The opened intent carries tap=foreground, the default messageType and the payload's room
        // key.
        assertEquals("foreground", opened.getStringExtra("tap"));
        assertEquals("notification", opened.getStringExtra("messageType"));
        assertEquals("r1", opened.getStringExtra("room"));
        // setup() runs the full lifecycle, showing MainActivity starts with this intent.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, opened).setup().get());
    }

    @Test
    public void receiverWithoutALaunchActivityStartsNothing() {
        // Reports a package name that has no launch activity, so the receiver finds nothing to
        // open.
        ContextWrapper otherPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "edu.milelin.missing";
            }
        };
        new OnNotificationOpenReceiver().onReceive(otherPackage, new Intent());

        // A start made through the wrapper would be recorded on app, so null here means nothing
        // was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
