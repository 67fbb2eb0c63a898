/*
 * Binds the storage layout. One tree walk resolves four text views plus the root, the views go to
 * the parent in its parameter order, and a lock-guarded dirty flag records whether a rebind is
 * pending. invalidateAll sets the flag to 1 and requests a rebind. executeBindings clears it
 * without touching any view, because no data is bound here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityStorageBindingImpl extends ActivityStorageBinding {

  @Nullable
  public static final SparseIntArray storageViewIdMap = new SparseIntArray();
  /**
   * Starts at -1L (all bits set). The constructor's invalidateAll then sets it to 1.
   */
  public long storageDirtyFlags = -1L;

  static {
    storageViewIdMap.put(R.id.tvStorageBack, 1);
    storageViewIdMap.put(R.id.tvStoragePicture, 2);
    storageViewIdMap.put(R.id.tvStorageVideo, 3);
    storageViewIdMap.put(R.id.tvStorageContacts, 4);
  }

  public ActivityStorageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: ids 1 to 4 plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, storageViewIdMap));
  }
  private ActivityStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order. tvStorageContacts sits at slot 4 but is passed
    // second, and slots 2 and 3 follow it.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            storageDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (storageDirtyFlags != 0) {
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
      storageDirtyFlags = 0;
    }
  }
}
