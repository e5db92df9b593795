// Stand-in for androidx.viewbinding's ViewBinding (that library is not served): the type that each
// generated binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
