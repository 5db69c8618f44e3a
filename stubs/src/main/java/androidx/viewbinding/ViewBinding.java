// A replacement of the view-binding runtime (androidx.viewbinding is not served): a binding's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
