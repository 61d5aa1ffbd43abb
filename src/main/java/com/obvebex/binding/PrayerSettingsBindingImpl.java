/*
 * Fills PrayerSettingsBinding from an inflated fragment_prayer_settings tree. The table gives each
 * of the 39 views with ids a slot from 1 to 39. mapBindings places them and the root in a 40-slot
 * array, and the private constructor casts them into the superclass fields. Nothing is bound from
 * variables, so the dirty flag only shows whether a rebind is pending.
 */
package com.obvebex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binds fragment_prayer_settings by position; no variables. */
public class PrayerSettingsBindingImpl extends PrayerSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are defined only in this table, and the casts in the constructor must use
        // the same numbers. Renumbering an entry means changing its cast as well.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ib_save, 4);
        sViewsWithIds.put(R.id.card_settings, 5);
        sViewsWithIds.put(R.id.tv_summary, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.card_athan_method, 8);
        // The calculation-method buttons are split across two radio groups. rg_method (slot 9) has
        // rb_method_1 to 8 in slots 10 to 17. rg_method_2 (slot 18) has rb_method_9 to 15 in slots
        // 19 to 25.
        sViewsWithIds.put(R.id.rg_method, 9);
        sViewsWithIds.put(R.id.rb_method_1, 10);
        sViewsWithIds.put(R.id.rb_method_2, 11);
        sViewsWithIds.put(R.id.rb_method_3, 12);
        sViewsWithIds.put(R.id.rb_method_4, 13);
        sViewsWithIds.put(R.id.rb_method_5, 14);
        sViewsWithIds.put(R.id.rb_method_6, 15);
        sViewsWithIds.put(R.id.rb_method_7, 16);
        sViewsWithIds.put(R.id.rb_method_8, 17);
        sViewsWithIds.put(R.id.rg_method_2, 18);
        sViewsWithIds.put(R.id.rb_method_9, 19);
        sViewsWithIds.put(R.id.rb_method_10, 20);
        sViewsWithIds.put(R.id.rb_method_11, 21);
        sViewsWithIds.put(R.id.rb_method_12, 22);
        sViewsWithIds.put(R.id.rb_method_13, 23);
        sViewsWithIds.put(R.id.rb_method_14, 24);
        sViewsWithIds.put(R.id.rb_method_15, 25);
        sViewsWithIds.put(R.id.card_asr_calculation, 26);
        // rg_asr takes slot 27, and its six buttons take slots 28 to 33.
        sViewsWithIds.put(R.id.rg_asr, 27);
        sViewsWithIds.put(R.id.rb_asr_1, 28);
        sViewsWithIds.put(R.id.rb_asr_2, 29);
        sViewsWithIds.put(R.id.rb_asr_3, 30);
        sViewsWithIds.put(R.id.rb_asr_4, 31);
        sViewsWithIds.put(R.id.rb_asr_5, 32);
        sViewsWithIds.put(R.id.rb_asr_6, 33);
        sViewsWithIds.put(R.id.card_alerts, 34);
        sViewsWithIds.put(R.id.switch_athan, 35);
        sViewsWithIds.put(R.id.switch_notification, 36);
        sViewsWithIds.put(R.id.card_sound_options, 37);
        sViewsWithIds.put(R.id.switch_vibrate, 38);
        sViewsWithIds.put(R.id.switch_silent, 39);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    public PrayerSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array length: slots 1 to 39 for the table plus slot 0 for the root. A view
        // added to the table at slot 40 needs this raised to 41, or its slot falls outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private PrayerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by view type in the superclass order, not by slot. They arrive as
        // five cards, the close and save buttons, 21 radio buttons, three radio groups, four
        // switches, the toolbar and three texts. For example, the groups arrive as slot 9, then
        // 27, then 18, so rg_method_2 comes after rg_asr.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag after the mapper has matched it. setRootTag then ties this
        // binding to the root.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
