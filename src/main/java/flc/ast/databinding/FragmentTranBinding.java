/*
 * Holds typed references to a transfer tab's views: a CircularProgressView, three ImageViews and
 * seven TextViews for date, memory and device text. The constructor receives the views already
 * found in the inflated layout and stores the ones kept as final fields. Callers then reach each
 * view through a field instead of an id lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircularProgressView;

public abstract class FragmentTranBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView cpv;

  @NonNull
  public final ImageView ivTranReceive;

  @NonNull
  public final ImageView ivTranRecord;

  @NonNull
  public final ImageView ivTranSend;

  @NonNull
  public final TextView tvTranDateDay;

  @NonNull
  public final TextView tvTranDateMoon;

  @NonNull
  public final TextView tvTranDateWeekYear;

  @NonNull
  public final TextView tvTranMemoryNum;

  @NonNull
  public final TextView tvTranMemoryText;

  @NonNull
  public final TextView tvTranMode;

  @NonNull
  public final TextView tvTranName;

  /**
   * Parameters come in layout order, with ImageViews before TextViews; eleven of the seventeen are
   * kept in fields, so the caller must still supply every position in this order.
   */
  public FragmentTranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressView cpv, ImageView ivMyLine, ImageView ivTranBluetooth, ImageView ivTranGps,
      ImageView ivTranIcon, ImageView ivTranReceive, ImageView ivTranRecord, ImageView ivTranSend,
      ImageView ivTranWifi, TextView tvTranDateDay, TextView tvTranDateMoon,
      TextView tvTranDateWeekYear, TextView tvTranMemoryNum, TextView tvTranMemoryText,
      TextView tvTranMode, TextView tvTranName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpv = cpv;
    this.ivTranReceive = ivTranReceive;
    this.ivTranRecord = ivTranRecord;
    this.ivTranSend = ivTranSend;
    this.tvTranDateDay = tvTranDateDay;
    this.tvTranDateMoon = tvTranDateMoon;
    this.tvTranDateWeekYear = tvTranDateWeekYear;
    this.tvTranMemoryNum = tvTranMemoryNum;
    this.tvTranMemoryText = tvTranMemoryText;
    this.tvTranMode = tvTranMode;
    this.tvTranName = tvTranName;
  }
}
