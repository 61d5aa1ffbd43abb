/*
 * Fills PrayerAthanItemBinding from one inflated item_prayer_athan card. The card is the layout
 * root, so it lands in slot 0 and becomes a superclass field, unlike the screen bindings, which
 * keep their root privately. The title and the play and stop buttons fill slots 1 to 3. No
 * variables are bound.
 */
package com.obvebex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds item_prayer_athan by position; athanCard is the root. */
public class PrayerAthanItemBindingImpl extends PrayerAthanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_athan_title, 1);
        sViewsWithIds.put(R.id.ib_athan_play, 2);
        sViewsWithIds.put(R.id.ib_athan_stop, 3);
    }

    public PrayerAthanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card plus three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrayerAthanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the card first, then play (slot 2),
        // stop (slot 3), and last the title (slot 1).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is the athanCard field (bindings[0]), so its tag is cleared through it.
        this.athanCard.setTag(null);
        setRootTag(root);
        // executeBindings clears the flag set here; it has no views to update.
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
