// Stand-in for the Airship SDK's layout DrawableWrapper (the SDK is not served here): a Drawable
// that wraps another.
package com.urbanairship.android.layout.widget;

import android.graphics.drawable.Drawable;

public class DrawableWrapper extends android.graphics.drawable.DrawableWrapper {
    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
