/*
 * Keeps the single image view of this dialog layout as a final field set by the subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddComBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogComClose;

  public DialogAddComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogComClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogComClose = ivDialogComClose;
  }
}
