/*
 * Binds the file-screen layout, which has 18 id-mapped views: a circular progress view, four image
 * views and thirteen text views. The walk through mapBindings fills a 19-slot array, and the
 * private constructor reorders the slots into the parent's parameter order. It then clears the
 * root scroll container's tag, sets the root tag, and marks the binding dirty. A single long flag
 * under the instance lock tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. No variables or observable fields
 * exist, so rebinding changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class FragmentFileBindingImpl extends FragmentFileBinding {

  @Nullable
  public static final SparseIntArray fileViewIdMap = new SparseIntArray();
  /**
   * Starts as -1L, all bits set. Only zero versus nonzero matters to hasPendingBindings.
   */
  public long fileDirtyFlags = -1L;

  static {
    fileViewIdMap.put(R.id.ivMyLine, 1);
    fileViewIdMap.put(R.id.tvFileDateWeekYear, 2);
    fileViewIdMap.put(R.id.ivFileIcon, 3);
    fileViewIdMap.put(R.id.tvFileName, 4);
    fileViewIdMap.put(R.id.tvFileMode, 5);
    fileViewIdMap.put(R.id.cpv, 6);
    fileViewIdMap.put(R.id.tvFileMemoryNum, 7);
    fileViewIdMap.put(R.id.tvFileMemoryText, 8);
    fileViewIdMap.put(R.id.tvFilePicture, 9);
    fileViewIdMap.put(R.id.tvFilePictureNum, 10);
    fileViewIdMap.put(R.id.tvFileVideo, 11);
    fileViewIdMap.put(R.id.tvFileVideoNum, 12);
    fileViewIdMap.put(R.id.tvFileMusic, 13);
    fileViewIdMap.put(R.id.tvFileMusicNum, 14);
    fileViewIdMap.put(R.id.tvFileFile, 15);
    fileViewIdMap.put(R.id.tvFileFileNum, 16);
    fileViewIdMap.put(R.id.ivFilePhoneAlbum, 17);
    fileViewIdMap.put(R.id.ivFilePrivacyAlbum, 18);
  }

  public FragmentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 = 18 mapped ids + the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, fileViewIdMap));
  }
  private FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters, not the slot numbers. cpv at slot 6 comes first,
    // ivMyLine at slot 1 is fifth, and tvFileName at slot 4 is passed after the music views at
    // slots 13 and 14.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.CircularProgressView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Written under the lock so another thread reading the flag sees 1 before the rebind
            // request runs.
            fileDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (fileDirtyFlags != 0) {
        // Returns true for both 1 and the initial -1L.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable exists. The call reports success but stores nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered; the constructor passes a field
    // count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset. No view is written, since nothing is bound.
      fileDirtyFlags = 0;
    }
  }
}
