// Stand-in for Capacitor's BridgeActivity, the host that would show the web app (Capacitor's
// runtime is not served here).
package com.getcapacitor;

import android.app.Activity;

/**
 * This is empty, unlike Capacitor's BridgeActivity, which sets up the bridge and its WebView.
 */
public class BridgeActivity extends Activity {
}
