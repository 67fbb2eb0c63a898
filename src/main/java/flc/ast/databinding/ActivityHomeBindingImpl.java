/*
 * Links the Home layout to its holder. Four view ids map to slots 1 to 4 of a 5-slot array filled
 * by mapBindings, and the private constructor casts them into the holder's fields. There are no
 * variables, so the binding state is one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tapquick.lsxx.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  /**
   * Slots 1 to 4 are listed here, and slot 0 is the root, giving an array size of 5.
   */
  @Nullable
  public static final SparseIntArray homeViewIdMap = new SparseIntArray();
  /**
   * All bits are set at first, and the constructor's invalidateAll sets the flag to 1.
   */
  public long homeDirtyFlags = -1L;

  static {
    homeViewIdMap.put(R.id.flHomeContainer, 1);
    homeViewIdMap.put(R.id.tvHomeTran, 2);
    homeViewIdMap.put(R.id.tvHomeFile, 3);
    homeViewIdMap.put(R.id.tvHomeZip, 4);
  }

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, homeViewIdMap));
  }
  /**
   * Parameter order differs from slot order: tvHomeFile is the second argument but comes from
   * bindings[3], and tvHomeTran comes from bindings[2]. Slot 0 must hold a StkLinearLayout.
   */
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // The root is tagged with this binding, then the first bind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the same lock that executeBindings uses for its clear.
    synchronized(this) {
            homeDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (homeDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are declared, so any id is accepted and nothing is stored.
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
   * Resetting the flag is the entire bind, because nothing is bound.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      homeDirtyFlags = 0;
    }
  }
}
