/*
 * Builds a twenty-slot view array for fragment_prayer_location in one tree walk and hands the
 * slots, by index, to the parent constructor. Slot 0 is the CoordinatorLayout root, which is kept
 * privately; the other nineteen slots come from the id table. With no variables or observed
 * fields, the rebind work reduces to a dirty flag: invalidateAll() sets it, executeBindings()
 * clears it and hasPendingBindings() reads it, each under this binding's monitor.
 */
package com.obvebex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public class PrayerLocationBindingImpl extends PrayerLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices must stay unique and below 20, the size passed to mapBindings. The toolbar takes
        // slot 1 and is read back from bindings[1].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.container_alert, 3);
        sViewsWithIds.put(R.id.iv_alert, 4);
        sViewsWithIds.put(R.id.tv_alert, 5);
        sViewsWithIds.put(R.id.containerLocation, 6);
        sViewsWithIds.put(R.id.btn_search_auto, 7);
        sViewsWithIds.put(R.id.btn_search_manual, 8);
        sViewsWithIds.put(R.id.tv_latitude, 9);
        sViewsWithIds.put(R.id.tv_longitude, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.tv_country, 12);
        sViewsWithIds.put(R.id.tv_timezone, 13);
        sViewsWithIds.put(R.id.tv_info_timezone, 14);
        sViewsWithIds.put(R.id.tv_prayer_type, 15);
        sViewsWithIds.put(R.id.switch_use_type, 16);
        sViewsWithIds.put(R.id.container_save, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
        sViewsWithIds.put(R.id.btn_cancel, 19);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    public PrayerLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PrayerLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index. For example, btnCancel gets bindings[19], the slot for
        // R.id.btn_cancel, and btnSave gets bindings[18]. A wrong index shows up as a
        // ClassCastException or as the wrong view behind a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag left on the root during inflation. setRootTag then stores this binding on
        // the root so it can be recovered from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taking the same monitor as invalidateAll() orders this clear against a concurrent set.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true from construction, even before invalidateAll()
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is enough because the code only ever checks zero against nonzero.
            // requestRebind() then schedules executeBindings() rather than running it inline.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused and the caller learns that the
        // variable was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
