/*
 * Fills ActivityPreviewImgBinding from an inflated layout and tracks whether a rebind is pending,
 * with no variables to bind. The public constructor maps view ids to slots, the private one casts
 * and reorders those slots, and previewImgDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityPreviewImgBindingImpl extends ActivityPreviewImgBinding {

  /**
   * Three ids take slots 1 to 3, leaving slot 0 for the root layout.
   */
  @Nullable
  public static final SparseIntArray previewImgViewIdMap = new SparseIntArray();
  /**
   * Nonzero means a rebind is owed; executeBindings resets it to 0.
   */
  public long previewImgDirtyFlags = -1L;

  static {
    previewImgViewIdMap.put(R.id.ivPreviewImgBack, 1);
    previewImgViewIdMap.put(R.id.tvPreviewImgDelete, 2);
    previewImgViewIdMap.put(R.id.ivPreviewImgImg, 3);
  }

  public ActivityPreviewImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, previewImgViewIdMap));
  }
  private ActivityPreviewImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivPreviewImgImg sits in slot 3 but is the second parameter, so slot order and parameter
    // order must be kept matched when the layout changes.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so the first rebind pass runs and clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            previewImgDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (previewImgDirtyFlags != 0) {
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
      previewImgDirtyFlags = 0;
    }
  }
}
