/*
 * Fills the DuaItemBinding fields from the inflated item_dua tree and keeps binding state for a
 * layout that binds no variables. The constructor has mapBindings collect the root card and the
 * eight id'd views into a nine-slot array, passes the eight to the superclass, tags the root and
 * marks everything dirty. executeBindings only clears that mark, so a rebind changes no view.
 */
package com.obvebex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public class DuaItemBindingImpl extends DuaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 holds the root, so ids take slots 1 to 8; for example, ib_minus lands at index 8,
        // which the constructor passes as minusButton.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ib_copy, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_content_alt, 4);
        sViewsWithIds.put(R.id.tv_note, 5);
        sViewsWithIds.put(R.id.ib_plus, 6);
        sViewsWithIds.put(R.id.tv_counter, 7);
        sViewsWithIds.put(R.id.ib_minus, 8);
    }
    // views
    private final androidx.cardview.widget.CardView root;

    public DuaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine is one slot for the root plus the eight table entries; no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DuaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the view id names in alphabetical order, not the slot numbers, so
        // bindings[2] (ib_copy) comes first and bindings[1] (tv_title) last. The local field count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
        );
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write into the views, so the whole bind is
            // clearing the flag.
            mDirtyFlags = 0;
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
            // Any nonzero value counts as pending, so 1 is enough; requestRebind then asks
            // ViewDataBinding to run a bind later, and that bind clears the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this binding has nowhere to store one.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
