/*
 * Maps the start fragment's five id-tagged views into a six-slot array and passes them, cast to
 * RecyclerView and TextView, to StartFragmentBinding. The constructor then clears the root's
 * layout tag, attaches this binding to the root and marks it dirty. No variables or observables
 * exist, so the binding cycle only switches the dirty flag between set and cleared.
 */
package com.obvebex.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds fragment_start by position; no variables. */
public class StartFragmentBindingImpl extends StartFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots begin at 1 because slot 0 holds the root; the 6 given to mapBindings covers slots
        // 0 to 5.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.btn_vote, 2);
        sViewsWithIds.put(R.id.btn_settings, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.rv_actions, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public StartFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not the slots: slot 5 (rv_actions) becomes
        // actionList, 4 becomes locationText, 1 dateText, 2 voteButton and 3 settingsButton.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which later runs executeBindings.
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
