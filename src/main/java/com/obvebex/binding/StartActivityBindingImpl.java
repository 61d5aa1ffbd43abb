/*
 * Looks up the fourteen id-tagged views of the start activity layout (header, seek area, playback
 * buttons and ad container) and passes them to StartActivityBinding. Construction maps the view
 * tree once into a fifteen-slot array, casts each slot to its widget type, clears the root's tag,
 * records the binding on the root and marks itself dirty. With no variables or expressions bound,
 * a rebind only resets the dirty flag.
 */
package com.obvebex.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds activity_start by position; the host fragment has no field. */
public class StartActivityBindingImpl extends StartActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers come from this table, not from the constructor's argument order.
        // mapBindings is told 15 slots, one above the highest id slot 14, because slot 0 is the
        // root.
        sViewsWithIds.put(R.id.container_controls, 1);
        sViewsWithIds.put(R.id.container_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.container_seek, 5);
        sViewsWithIds.put(R.id.pb_audio, 6);
        sViewsWithIds.put(R.id.sb_audio, 7);
        sViewsWithIds.put(R.id.ib_previous, 8);
        sViewsWithIds.put(R.id.ib_play, 9);
        sViewsWithIds.put(R.id.ib_next, 10);
        sViewsWithIds.put(R.id.ib_stop, 11);
        sViewsWithIds.put(R.id.ib_repeat, 12);
        sViewsWithIds.put(R.id.container_ad, 13);
        sViewsWithIds.put(R.id.ad_view, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public StartActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StartActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by the table above. The first is slot 14, R.id.ad_view, as
        // an AdView; next is slot 13 as the ad container, then slots 2 and 1 as the header and
        // controls containers. If a view's type changes in the layout, its cast throws.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root view itself, which must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flag set by invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, whether the flag
            // holds its initial all-ones value or the 0x1 that invalidateAll sets.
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
        // Called after the lock is released; requestRebind schedules executeBindings rather than
        // running it at once.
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
