/*
 * Checks that each m overload of LinkFollowing$$ExternalSyntheticApiModelOutline0 returns what its
 * argument carries.
 */
package kotlin.io.path;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.urbanairship.android.layout.widget.DrawableWrapper;

import org.junit.Test;

/** A plain JUnit test: Robolectric does not load classes of the kotlin package into its sandbox. */
public class ApiForwardersTest {
    @Test
    public void forwardersReturnThePlatformCallsResult() {
        // The String overload yields an object whose getFile gives the same path back.
        assertEquals("/data/file", LinkFollowing$$ExternalSyntheticApiModelOutline0.m("/data/file").getFile());

        // A null inner drawable is enough, since only the layout direction set on the wrapper is
        // expected back.
        DrawableWrapper drawable = new DrawableWrapper(null);
        drawable.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, LinkFollowing$$ExternalSyntheticApiModelOutline0.m(drawable));
    }
}
