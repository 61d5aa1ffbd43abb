/*
 * Fills NamesBinding from an inflated fragment_names tree. mapBindings puts the root in slot 0 and
 * the seven views with ids in slots 1 to 7 of an eight-slot array. The private constructor casts
 * them into the superclass fields. No variables are declared, so the dirty flag only tracks
 * whether a rebind is pending.
 */
package com.obvebex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds fragment_names by position; no variables. */
public class NamesBindingImpl extends NamesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        // ib_screenshot gets slot 2 and ib_copy gets slot 3, the reverse of the superclass field
        // order. The constructor below crosses them back.
        sViewsWithIds.put(R.id.ib_screenshot, 2);
        sViewsWithIds.put(R.id.ib_copy, 3);
        sViewsWithIds.put(R.id.container_names, 4);
        sViewsWithIds.put(R.id.tv_names, 5);
        sViewsWithIds.put(R.id.container_screenshot, 6);
        sViewsWithIds.put(R.id.iv_screenshot, 7);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    public NamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the highest slot, 7, plus one. Adding a view means a new entry in
        // the table and a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the layout tag from the root once it has been matched. setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
