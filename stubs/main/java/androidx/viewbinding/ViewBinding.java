/*
 * Stand-in for androidx.viewbinding.ViewBinding (no registry here serves it): the interface that
 * the classes in com.clj.STMTableTop.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
