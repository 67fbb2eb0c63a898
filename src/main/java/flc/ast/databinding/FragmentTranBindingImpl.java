/*
 * Binds the transfer-screen layout, which has a circular progress view, eight image views and
 * seven text views. One mapBindings walk fills a 17-slot array, and the private constructor passes
 * the slots to the parent in its own parameter order. It then clears the root container's tag and
 * calls invalidateAll. A long dirty flag, guarded by the instance lock, is set by invalidateAll
 * and cleared by executeBindings. With no variables or observed fields, a rebind leaves every view
 * as it is.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class FragmentTranBindingImpl extends FragmentTranBinding {

  @Nullable
  public static final SparseIntArray tranViewIdMap = new SparseIntArray();
  /**
   * Any nonzero value, including the initial -1L, counts as a pending rebind.
   */
  public long tranDirtyFlags = -1L;

  static {
    tranViewIdMap.put(R.id.tvTranDateDay, 1);
    tranViewIdMap.put(R.id.tvTranDateMoon, 2);
    tranViewIdMap.put(R.id.ivMyLine, 3);
    tranViewIdMap.put(R.id.tvTranDateWeekYear, 4);
    tranViewIdMap.put(R.id.ivTranRecord, 5);
    tranViewIdMap.put(R.id.ivTranIcon, 6);
    tranViewIdMap.put(R.id.tvTranName, 7);
    tranViewIdMap.put(R.id.tvTranMode, 8);
    tranViewIdMap.put(R.id.ivTranBluetooth, 9);
    tranViewIdMap.put(R.id.ivTranWifi, 10);
    tranViewIdMap.put(R.id.ivTranGps, 11);
    tranViewIdMap.put(R.id.cpv, 12);
    tranViewIdMap.put(R.id.tvTranMemoryNum, 13);
    tranViewIdMap.put(R.id.tvTranMemoryText, 14);
    tranViewIdMap.put(R.id.ivTranSend, 15);
    tranViewIdMap.put(R.id.ivTranReceive, 16);
  }

  public FragmentTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots = 16 ids + root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, tranViewIdMap));
  }
  private FragmentTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cpv at slot 12 is passed first. The image views go in the order 3, 9, 11, 6, 16, 5, 15, 10,
    // and the text views in the order 1, 2, 4, 13, 14, 8, 7, so tvTranName (slot 7) is last.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.CircularProgressView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Setting 1 under the lock, then requesting a rebind, keeps hasPendingBindings true
            // until the scheduled executeBindings clears it.
            tranDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only zero means no work is pending.
      if (tranDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id and value but stores neither.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flag goes back to 0 and no view is updated.
      tranDirtyFlags = 0;
    }
  }
}
