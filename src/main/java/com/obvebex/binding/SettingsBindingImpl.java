/*
 * Finds thirty slots for activity_settings in one tree walk, including a nested binding for an
 * included layout, and passes them by index to the parent constructor. The CoordinatorLayout root
 * and the LinearLayout that hosts the include are kept privately. This binding and its child stay
 * in step: invalidateAll() marks both and requests a rebind, executeBindings() clears its own flag
 * and then runs the child's pending bindings, and hasPendingBindings() reports work if either side
 * has any.
 */
package com.obvebex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * Sized 30 to match the slot count handed to mapBindings; only the slot registered below
     * carries an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds;

    // Registers the included layout and maps view ids to their index in the bindings array
    static {
        // Slot 1, the containerLayout LinearLayout, holds one include tagged
        // include_settings_quran. Its binding lands in slot 2 and is inflated from
        // R.layout.include_settings_quran.
        sIncludes.setIncludes(1, new String[] {"include_settings_quran"}, new int[] {2}, new int[] {com.obvebex.R.layout.include_settings_quran});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 29. Slots 0, 1 and 2 are taken by the root, the include host and the
        // included binding, so no id here may reuse them.
        sViewsWithIds.put(com.obvebex.R.id.toolbar, 3);
        sViewsWithIds.put(com.obvebex.R.id.ib_back, 4);
        sViewsWithIds.put(com.obvebex.R.id.nsv_settings, 5);
        sViewsWithIds.put(com.obvebex.R.id.rg_change_language, 6);
        sViewsWithIds.put(com.obvebex.R.id.rb_language_arabe, 7);
        sViewsWithIds.put(com.obvebex.R.id.rb_language_english, 8);
        sViewsWithIds.put(com.obvebex.R.id.rb_language_french, 9);
        sViewsWithIds.put(com.obvebex.R.id.switch_use_vibrator, 10);
        sViewsWithIds.put(com.obvebex.R.id.container_hijri_date, 11);
        sViewsWithIds.put(com.obvebex.R.id.tv_date, 12);
        sViewsWithIds.put(com.obvebex.R.id.rg_adjust_hijri, 13);
        sViewsWithIds.put(com.obvebex.R.id.rb_adjust_hijri_min_2, 14);
        sViewsWithIds.put(com.obvebex.R.id.rb_adjust_hijri_min_1, 15);
        sViewsWithIds.put(com.obvebex.R.id.rb_adjust_hijri_0, 16);
        sViewsWithIds.put(com.obvebex.R.id.rb_adjust_hijri_plus_1, 17);
        sViewsWithIds.put(com.obvebex.R.id.rb_adjust_hijri_plus_2, 18);
        sViewsWithIds.put(com.obvebex.R.id.rg_number_format, 19);
        sViewsWithIds.put(com.obvebex.R.id.rb_number_format_ar_ma, 20);
        sViewsWithIds.put(com.obvebex.R.id.rb_number_format_ar, 21);
        sViewsWithIds.put(com.obvebex.R.id.container_privacy_policy, 22);
        sViewsWithIds.put(com.obvebex.R.id.tv_privacy_policy, 23);
        sViewsWithIds.put(com.obvebex.R.id.container_rate_app, 24);
        sViewsWithIds.put(com.obvebex.R.id.tv_rate_app, 25);
        sViewsWithIds.put(com.obvebex.R.id.container_link_app, 26);
        sViewsWithIds.put(com.obvebex.R.id.tv_link_app, 27);
        sViewsWithIds.put(com.obvebex.R.id.container_start, 28);
        sViewsWithIds.put(com.obvebex.R.id.btn_start, 29);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Casts pick slots by index: for example,
        // adjustHijriMinusTwoButton gets bindings[14], the slot for rb_adjust_hijri_min_2, and
        // arabicNumberFormatButton gets bindings[21], the slot for rb_number_format_ar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageButton) bindings[4]
            , (SettingsQuranBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        // Done before invalidateAll() below, so the child is already linked to this binding when
        // the first rebind is requested.
        this.setContainedBinding(this.includedSettingsQuran);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // This runs after the flag is cleared and outside the lock, so the child's binding work
        // does not hold this binding's monitor.
        ViewDataBinding.executeBindingsOn(includedSettingsQuran);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; the child's answer then decides the
        // result.
        if (includedSettingsQuran.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is 0x2 instead of 0x1. Every check only compares against zero and
            // executeBindings() clears every bit, so either value behaves the same here.
            mDirtyFlags = 0x2L;
        }
        // Marks the child dirty before this binding's rebind is requested, so the later
        // executeBindingsOn call finds child work to do.
        includedSettingsQuran.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is kept for the include, but nothing observable is registered on it.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
