/*
 * Links the album details layout to its holder. A static table gives each view id a slot,
 * mapBindings fills an 11-slot array from the root view, and the private constructor casts those
 * slots into the holder's fields. The layout has no binding variables, so one dirty flag is the
 * only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding {

  /**
   * Slots run from 1 to 10, and slot 0 holds the root, so the array from mapBindings needs length
   * 11.
   */
  @Nullable
  public static final SparseIntArray albumDetailsViewIdMap = new SparseIntArray();
  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 1 before any rebind can
   * run.
   */
  public long albumDetailsDirtyFlags = -1L;

  static {
    albumDetailsViewIdMap.put(R.id.ivAlbumDetailsBack, 1);
    albumDetailsViewIdMap.put(R.id.tvAlbumDetailsCancel, 2);
    albumDetailsViewIdMap.put(R.id.tvAlbumDetailsTitle, 3);
    albumDetailsViewIdMap.put(R.id.ivAlbumDetailsRename, 4);
    albumDetailsViewIdMap.put(R.id.tvAlbumDetailsManage, 5);
    albumDetailsViewIdMap.put(R.id.rvAlbumInfoList, 6);
    albumDetailsViewIdMap.put(R.id.ivAlbumDetailsImport, 7);
    albumDetailsViewIdMap.put(R.id.llAlbumDetailsEdit, 8);
    albumDetailsViewIdMap.put(R.id.tvAlbumDetailsMove, 9);
    albumDetailsViewIdMap.put(R.id.tvAlbumDetailsDelete, 10);
  }

  public ActivityAlbumDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings places each mapped view at its slot; for example, the view with
    // R.id.rvAlbumInfoList lands in bindings[6].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, albumDetailsViewIdMap));
  }
  private ActivityAlbumDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: bindings[1] is the
    // back icon and bindings[7] the import icon. Slot 0, the root, must be a StkLinearLayout, or
    // its cast throws. Passing 0 local fields matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // setRootTag ties this binding to the root view, and invalidateAll then schedules the first
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The flag is written under the instance lock, so a set on one thread and the clear in
            // executeBindings on another do not overwrite each other unseen.
            albumDetailsDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (albumDetailsDirtyFlags != 0) {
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
      albumDetailsDirtyFlags = 0;
    }
  }
}
