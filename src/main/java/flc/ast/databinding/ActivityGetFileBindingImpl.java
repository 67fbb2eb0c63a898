/*
 * Links the GetFile layout to its holder. Six view ids map to slots 1 to 6, mapBindings fills a
 * 7-slot array from the root, and the private constructor casts the slots into the holder's
 * fields. Without variables, the binding tracks only a dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityGetFileBindingImpl extends ActivityGetFileBinding {

  /**
   * Slot 0 belongs to the root and is not listed, so the six entries need an array of 7.
   */
  @Nullable
  public static final SparseIntArray getFileViewIdMap = new SparseIntArray();
  /**
   * All bits are set at first; the constructor's invalidateAll sets the flag to 1.
   */
  public long getFileDirtyFlags = -1L;

  static {
    getFileViewIdMap.put(R.id.ivGetFileBack, 1);
    getFileViewIdMap.put(R.id.ivGetFileImg, 2);
    getFileViewIdMap.put(R.id.tvGetFileState, 3);
    getFileViewIdMap.put(R.id.pbGetFile, 4);
    getFileViewIdMap.put(R.id.tvGetFileProgress, 5);
    getFileViewIdMap.put(R.id.ivGetFileComp, 6);
  }

  public ActivityGetFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, getFileViewIdMap));
  }
  /**
   * Slots are cast in parameter order: pbGetFile is in bindings[4] and is cast to ProgressBar as
   * the fourth argument. The slot 0 cast throws unless the root is a StkLinearLayout.
   */
  private ActivityGetFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root is tagged with this binding, and then the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The write is made under the lock that executeBindings also takes, so neither update is lost.
    synchronized(this) {
            getFileDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (getFileDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any id is accepted because this layout has no variables to store.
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
   * Clearing the flag is the only work, because no expressions are bound.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      getFileDirtyFlags = 0;
    }
  }
}
