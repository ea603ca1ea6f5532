/*
 * Data binding for a server item layout. It maps eight child views by id and hands them to
 * BaseDataBinding, and it has no variables or expressions to evaluate. setVariable accepts any id,
 * field changes never mark it dirty, and executeBindings only clears the flags that invalidateAll
 * sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.lorenzo.android.R;

public final class ServerItemBinding extends BaseDataBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
   * asked for 9 slots.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 1, and
   * executeBindings resets it to 0.
   */
  public long dirtyFlags = 0xffffffffffffffffL;

  static {
    viewIdMap.put(R.id.cv_server, 1);
    viewIdMap.put(R.id.cl_server, 2);
    viewIdMap.put(R.id.tv_server, 3);
    viewIdMap.put(R.id.iv_server_icon, 4);
    viewIdMap.put(R.id.grp_custom_url, 5);
    viewIdMap.put(R.id.tv_https, 6);
    viewIdMap.put(R.id.cv_custom_url, 7);
    viewIdMap.put(R.id.te_custom_url, 8);
  }

  public ServerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private ServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (MaterialCardView) bindings[1]
        , (Group) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (TextInputEditText) bindings[8]
        , (TextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The object lock guards dirtyFlags, and hasPendingBindings and executeBindings take the same
    // lock. requestRebind runs only after the lock is released.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, so pending stays true from construction until
      // executeBindings clears it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as set even though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no observed change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no expressions to apply, executing bindings only clears the pending state.
      this.dirtyFlags = 0;
    }
  }
}
