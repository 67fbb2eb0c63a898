/*
 * Holds final references to one image view and two text views of this layout. They are resolved by
 * a subclass and passed to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGetQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrImg;

  @NonNull
  public final TextView tvQrBack;

  @NonNull
  public final TextView tvQrDeviceName;

  public FragmentGetQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrImg, TextView tvQrBack, TextView tvQrDeviceName) {
    // The views are already found when they arrive; the base class keeps the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrImg = ivQrImg;
    this.tvQrBack = tvQrBack;
    this.tvQrDeviceName = tvQrDeviceName;
  }
}
