/*
 * Keeps final references to an image view, two relative-layout containers and a text view of this
 * layout. A subclass resolves the views and passes them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentZipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivZipRecord;

  @NonNull
  public final StkRelativeLayout rlZipCompress;

  @NonNull
  public final StkRelativeLayout rlZipDisCompress;

  @NonNull
  public final TextView tvZipDateWeekYear;

  public FragmentZipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMyLine, ImageView ivZipRecord, StkRelativeLayout rlZipCompress,
      StkRelativeLayout rlZipDisCompress, TextView tvZipDateWeekYear) {
    // The base class keeps the root and binding component. The field count is passed through.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZipRecord = ivZipRecord;
    this.rlZipCompress = rlZipCompress;
    this.rlZipDisCompress = rlZipDisCompress;
    this.tvZipDateWeekYear = tvZipDateWeekYear;
  }
}
