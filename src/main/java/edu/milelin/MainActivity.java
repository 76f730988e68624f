/*
 * Adds nothing to BridgeActivity; a notification tap opens this activity.
 */
package edu.milelin;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
