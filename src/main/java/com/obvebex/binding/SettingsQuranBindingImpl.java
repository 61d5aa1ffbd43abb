/*
 * Finds the six Quran settings controls by id in an inflated or included view tree and hands them
 * to SettingsQuranBinding. The constructor maps the tree once into a seven-slot array, stores the
 * views, tags the root and marks the binding dirty. Since the layout declares no variables or
 * expressions, executeBindings only clears the dirty flag, and setVariable and onFieldChange
 * reject every call.
 */
package com.obvebex.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds include_settings_quran by position, alone or as an include; no variables. */
public class SettingsQuranBindingImpl extends SettingsQuranBinding {

    /**
     * The layout holds no nested include, so mapBindings looks up only the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is taken by the root, so these
        // start at 1, and the 7 passed to mapBindings must stay one above the highest slot.
        sViewsWithIds.put(R.id.switch_quran_tafsir, 1);
        sViewsWithIds.put(R.id.switch_quran_english, 2);
        sViewsWithIds.put(R.id.switch_quran_french, 3);
        sViewsWithIds.put(R.id.switch_quran_transliteration, 4);
        sViewsWithIds.put(R.id.switch_quran_read_mode, 5);
        sViewsWithIds.put(R.id.sb_quran_font_size, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SettingsQuranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsQuranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched. Each cast throws
        // ClassCastException if a view with that id changes type in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, before setRootTag
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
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
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
