package student.cordova.wrapper.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Opens the app's launch activity from a notification tap, on the path used when direct activity
 * launch is not taken.
 */
public class OnNotificationOpenReceiver extends BroadcastReceiver {

  private static final String TAG = "OnNotificationOpenReceiver";
  private static final String MESSAGE_TYPE_KEY = "messageType";
  private static final String TAP_ACTION_KEY = "tap";
  private static final String NOTIFICATION_TYPE = "notification";
  private static final String TAP_ACTION_VALUE = "foreground";

  /**
   * Called when a notification is opened. Launches the app's launch activity with the
   * notification extras attached.
   *
   * @param context The application context.
   * @param intent The intent carrying the notification extras.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // Any failure is logged so that the receiver never crashes.
    try {
      // Determine the target activity at runtime and launch it.
      PackageManager pm = context.getPackageManager();
      // Null when the package has no launcher activity.
      Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());

      if (launchIntent == null) {
        Log.e(TAG, "Launch intent not found for package: " + context.getPackageName());
        return;
      }

      // NEW_TASK is required when starting from a non-activity context. CLEAR_TOP reuses an
      // existing instance.
      launchIntent.addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
      );

      // Retrieve existing extras from the intent (if any)
      Bundle extras = intent.getExtras();
      if (extras == null) {
        extras = new Bundle();
      }

      // Add Capacitor Push Extras
      if (!extras.containsKey(MESSAGE_TYPE_KEY)) {
        // An existing messageType from the payload is kept.
        extras.putString(MESSAGE_TYPE_KEY, NOTIFICATION_TYPE);
      }

      // Set default tap action
      extras.putString(TAP_ACTION_KEY, TAP_ACTION_VALUE);

      // Attach extras to the launch intent
      launchIntent.putExtras(extras);

      // Start the activity
      context.startActivity(launchIntent);

    } catch (Exception e) {
      Log.e(TAG, "Error handling notification tap: " + e.getMessage(), e);
    }
  }
}
