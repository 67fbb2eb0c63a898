/*
 * Links the GetQr layout to its holder. One view id maps to slot 1, mapBindings fills a 2-slot
 * array, and the private constructor casts slot 1 into flContainer. The layout has no variables,
 * so a single dirty flag is the only state kept.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityGetQrBindingImpl extends ActivityGetQrBinding {

  /**
   * The single entry uses slot 1; slot 0 is the root, hence the size of 2 below.
   */
  @Nullable
  public static final SparseIntArray getQrViewIdMap = new SparseIntArray();
  /**
   * Starts with all bits set until invalidateAll in the constructor sets it to 1.
   */
  public long getQrDirtyFlags = -1L;

  static {
    getQrViewIdMap.put(R.id.flContainer, 1);
  }

  public ActivityGetQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, getQrViewIdMap));
  }
  /**
   * bindings[1] is cast to FrameLayout, and slot 0, the root, must be a StkLinearLayout or its
   * cast throws.
   */
  private ActivityGetQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // setRootTag links the root back to this binding before the first rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Set under the instance lock so that it stays consistent with hasPendingBindings and
    // executeBindings.
    synchronized(this) {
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

  /**
   * Reports true for any id, since there are no variables to hold.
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
   * No bound expressions exist, so only the flag is reset.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      getQrDirtyFlags = 0;
    }
  }
}
