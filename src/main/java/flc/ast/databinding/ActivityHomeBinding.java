/*
 * Keeps final references to a FrameLayout container and three texts, tvHomeFile, tvHomeTran and
 * tvHomeZip, which the subclass passes in after ViewDataBinding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHomeContainer;

  @NonNull
  public final TextView tvHomeFile;

  @NonNull
  public final TextView tvHomeTran;

  @NonNull
  public final TextView tvHomeZip;

  /**
   * The subclass supplies its casts in this order, so the parameter order here must not change on
   * its own.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomeContainer, TextView tvHomeFile, TextView tvHomeTran, TextView tvHomeZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeContainer = flHomeContainer;
    this.tvHomeFile = tvHomeFile;
    this.tvHomeTran = tvHomeTran;
    this.tvHomeZip = tvHomeZip;
  }
}
