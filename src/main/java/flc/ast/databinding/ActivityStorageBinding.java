/*
 * Stores final references to four text views of one layout. A subclass resolves them from the
 * inflated layout and passes them in, so callers use them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStorageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStorageBack;

  @NonNull
  public final TextView tvStorageContacts;

  @NonNull
  public final TextView tvStoragePicture;

  @NonNull
  public final TextView tvStorageVideo;

  public ActivityStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStorageBack, TextView tvStorageContacts, TextView tvStoragePicture,
      TextView tvStorageVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStorageBack = tvStorageBack;
    this.tvStorageContacts = tvStorageContacts;
    this.tvStoragePicture = tvStoragePicture;
    this.tvStorageVideo = tvStorageVideo;
  }
}
