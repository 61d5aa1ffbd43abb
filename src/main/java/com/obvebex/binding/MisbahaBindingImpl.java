/*
 * Builds MisbahaBinding from an inflated fragment_misbaha tree. mapBindings places the root in
 * slot 0 and the five views with ids in slots 1 to 5. The private constructor hands these to the
 * superclass. The binding has no variables, so a rebind only clears the dirty flag.
 */
package com.obvebex.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds fragment_misbaha by position; no variables. */
public class MisbahaBindingImpl extends MisbahaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.btn_reset, 2);
        sViewsWithIds.put(R.id.tv_counter, 3);
        sViewsWithIds.put(R.id.btn_decrement, 4);
        sViewsWithIds.put(R.id.btn_increment, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MisbahaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MisbahaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not by index. Slot 5 (btn_increment)
        // becomes btnIncrement, ahead of slot 4 (btn_decrement) and slot 3 (tv_counter). Swapping
        // two of these would wire the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller the variable was not taken, since the
        // layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
