/*
 * Links the Compress layout to its holder. A static table gives four view ids slots 1 to 4,
 * mapBindings fills a 5-slot array, and the private constructor casts those slots into the holder.
 * With no variables, one dirty flag tracks whether a bind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityCompressBindingImpl extends ActivityCompressBinding {

  /**
   * Slot numbers run from 1 to 4, with slot 0 left for the root, so the array length is 5.
   */
  @Nullable
  public static final SparseIntArray compressViewIdMap = new SparseIntArray();
  /**
   * All bits are set at first; the constructor's invalidateAll overwrites the flag with 1.
   */
  public long compressDirtyFlags = -1L;

  static {
    compressViewIdMap.put(R.id.tvCompressTitle, 1);
    compressViewIdMap.put(R.id.rvCompressList, 2);
    compressViewIdMap.put(R.id.ivCompressKeep, 3);
    compressViewIdMap.put(R.id.ivCompressComp, 4);
  }

  public ActivityCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, compressViewIdMap));
  }
  /**
   * ivCompressComp is the first argument but sits in bindings[4], the last slot, so the casts must
   * follow parameter order. A root that is not a StkLinearLayout makes the slot 0 cast throw.
   */
  private ActivityCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root tag links the view back to this binding, and then the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked so that this write and the clear in executeBindings cannot interleave unseen.
    synchronized(this) {
            compressDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (compressDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Every id is accepted and nothing is stored, since this layout has no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flag is the whole bind step, because nothing is bound.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      compressDirtyFlags = 0;
    }
  }
}
