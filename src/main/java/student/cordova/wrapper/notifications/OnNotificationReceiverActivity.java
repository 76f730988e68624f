/*
 * Runs the notification receiver's launch logic from an activity, then closes.
 */
package student.cordova.wrapper.notifications;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opens the app's launch activity from a notification tap on Android 12 and later, where a
 * notification may not start an activity through a broadcast receiver. The tap is handled by
 * {@link OnNotificationOpenReceiver}'s logic, then this trampoline finishes.
 */
public class OnNotificationReceiverActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The receiver gets this activity as its context, plus the tap's intent with its extras.
    new OnNotificationOpenReceiver().onReceive(this, getIntent());
    // Closing at once means the trampoline leaves no screen of its own behind.
    finish();
  }
}
