/*
 * Binds this three-view layout. mapBindings fills four slots (three ids plus the root), and the
 * private constructor passes slot 3, then 1, then 2 to the parent. A lock-guarded flag marks
 * pending rebinds: invalidateAll sets it and schedules a rebind, and executeBindings clears it. No
 * data flows into the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class FragmentGetQrBindingImpl extends FragmentGetQrBinding {

  @Nullable
  public static final SparseIntArray getQrViewIdMap = new SparseIntArray();
  public long getQrDirtyFlags = -1L;

  static {
    getQrViewIdMap.put(R.id.tvQrBack, 1);
    getQrViewIdMap.put(R.id.tvQrDeviceName, 2);
    getQrViewIdMap.put(R.id.ivQrImg, 3);
  }

  public FragmentGetQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: tvQrBack 1, tvQrDeviceName 2, ivQrImg 3, root 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, getQrViewIdMap));
  }
  private FragmentGetQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the image first, so slot 3 leads, followed by slots 1 and 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 1 is the only flag value used. It replaces the initial -1L.
            getQrDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (getQrDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      getQrDirtyFlags = 0;
    }
  }
}
