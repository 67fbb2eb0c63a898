/*
 * Keeps one final reference, the FrameLayout flContainer, passed in by the subclass after
 * ViewDataBinding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGetQrBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The single view argument comes from bindings[1] in the subclass.
   */
  public ActivityGetQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
