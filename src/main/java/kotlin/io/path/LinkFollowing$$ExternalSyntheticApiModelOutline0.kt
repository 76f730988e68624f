/*
 * Groups stateless static one-line forwarders, each passing its arguments straight to a single
 * view, drawable or exception call and returning that result unchanged. No call order is needed.
 * Overloads of m differ only by parameter types, so the second empty method and the second
 * autofill forwarder, whose signatures match earlier ones, are named m$1 instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package kotlin.io.path

import android.graphics.drawable.Drawable
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId

import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import com.urbanairship.android.layout.widget.DrawableWrapper
import com.urbanairship.android.layout.widget.ShapeButton

import java.nio.file.FileSystemException

object `LinkFollowing$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    /* synthetic */ fun m(drawableWrapper: DrawableWrapper): Int {
        return drawableWrapper.getLayoutDirection()
    }

    @JvmStatic
    /* synthetic */ fun m(snackbarBaseLayout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        return snackbarBaseLayout.getRootWindowInsets()
    }

    @JvmStatic
    /* synthetic */ fun m(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    /* synthetic */ fun m(str: String?): FileSystemException {
        // Builds the exception from the given file text, which may be null; the exception is
        // returned to the caller, not thrown here.
        return FileSystemException(str)
    }

    @JvmStatic
    /* synthetic */ fun m() {
    }

    @JvmStatic
    /* synthetic */ fun m(searchBar: SearchBar, runnable: Runnable?) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    @JvmStatic
    /* synthetic */ fun m(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    /* synthetic */ fun m(shapeButton: ShapeButton, drawable: Drawable?) {
        shapeButton.setForeground(drawable)
    }

    @JvmStatic
    /* synthetic */ fun `m$1`() {
    }

    @JvmStatic
    /* synthetic */ fun `m$1`(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        // Reports the virtual autofill structure, while the m overload with identical parameters
        // reports the plain one.
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }
}
