// Stand-in for the Airship SDK's layout ShapeButton (the SDK is not served here): a Button.
package com.urbanairship.android.layout.widget;

import android.content.Context;
import android.widget.Button;

public class ShapeButton extends Button {
    public ShapeButton(Context context) {
        super(context);
    }
}
