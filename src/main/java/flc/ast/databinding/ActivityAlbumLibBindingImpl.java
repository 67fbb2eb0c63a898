/*
 * Links the album library layout to its holder. Four view ids map to slots 1 to 4 of a 5-slot
 * array, and the private constructor casts those slots into the holder's fields. With no
 * variables, the only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityAlbumLibBindingImpl extends ActivityAlbumLibBinding {

  /**
   * Slot 0 is not listed because the root occupies it, which is why mapBindings below is given a
   * size of 5.
   */
  @Nullable
  public static final SparseIntArray albumLibViewIdMap = new SparseIntArray();
  /**
   * All bits are set at first; invalidateAll in the constructor narrows the flag to 1.
   */
  public long albumLibDirtyFlags = -1L;

  static {
    albumLibViewIdMap.put(R.id.titleText, 1);
    albumLibViewIdMap.put(R.id.ivAlbumLibAdd, 2);
    albumLibViewIdMap.put(R.id.albumList, 3);
    albumLibViewIdMap.put(R.id.emptyView, 4);
  }

  public ActivityAlbumLibBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, albumLibViewIdMap));
  }
  /**
   * albumList is the first base parameter but comes from bindings[3]. Argument order follows the
   * base constructor, not slot numbers, and the root in slot 0 must be a StkLinearLayout for its
   * cast to succeed.
   */
  private ActivityAlbumLibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRecycleView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root tag links the view back to this binding before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The flag is written under the lock that hasPendingBindings and executeBindings also
            // take.
            albumLibDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (albumLibDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id without storing it, since the layout declares no variables.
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
   * Only clears the flag, because no bound expressions exist.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      albumLibDirtyFlags = 0;
    }
  }
}
