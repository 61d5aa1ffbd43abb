/*
 * Fills the view fields of PrayerTimesBinding from the prayer-times layout. mapBindings walks the
 * inflated tree into 71 slots, with the CoordinatorLayout root at 0 and seventy id'd views at 1 to
 * 70. The private constructor passes all seventy views to the superclass and keeps the root in
 * mboundView0. The layout binds no variables and observes no fields, so the only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reports whether it is still set, each under the instance lock.
 */
package com.obvebex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public class PrayerTimesBindingImpl extends PrayerTimesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the order of this table. The toolbar and header controls take 1 to 8
        // and container_prayer_times takes 9. Each named time then gets a consecutive block: its
        // container, alarm button, rest, title and time views, then its setting row with add,
        // adjust and decrease controls.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_calendar, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.btn_settings, 4);
        sViewsWithIds.put(R.id.btn_location, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_location, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.container_prayer_times, 9);
        // fajr occupies slots 10 to 18. chorouq (19 to 27), dohr (28 to 36) and asr (37 to 45) use
        // the same nine-slot pattern.
        sViewsWithIds.put(R.id.container_fajr, 10);
        sViewsWithIds.put(R.id.ib_alarm_fajr, 11);
        sViewsWithIds.put(R.id.tv_title_fajr, 12);
        sViewsWithIds.put(R.id.tv_rest_fajr, 13);
        sViewsWithIds.put(R.id.tv_time_fajr, 14);
        sViewsWithIds.put(R.id.container_setting_fajr, 15);
        sViewsWithIds.put(R.id.ib_add_time_fajr, 16);
        sViewsWithIds.put(R.id.tv_adjust_time_fajr, 17);
        sViewsWithIds.put(R.id.ib_decrease_time_fajr, 18);
        sViewsWithIds.put(R.id.container_chorouq, 19);
        sViewsWithIds.put(R.id.ib_alarm_chorouq, 20);
        sViewsWithIds.put(R.id.tv_title_chorouq, 21);
        sViewsWithIds.put(R.id.tv_rest_chorouq, 22);
        sViewsWithIds.put(R.id.tv_time_chorouq, 23);
        sViewsWithIds.put(R.id.container_setting_chorouq, 24);
        sViewsWithIds.put(R.id.ib_add_time_chorouq, 25);
        sViewsWithIds.put(R.id.tv_adjust_time_chorouq, 26);
        sViewsWithIds.put(R.id.ib_decrease_time_chorouq, 27);
        sViewsWithIds.put(R.id.container_dohr, 28);
        sViewsWithIds.put(R.id.ib_alarm_dohr, 29);
        sViewsWithIds.put(R.id.tv_title_dohr, 30);
        sViewsWithIds.put(R.id.tv_rest_dohr, 31);
        sViewsWithIds.put(R.id.tv_time_dohr, 32);
        sViewsWithIds.put(R.id.container_setting_dohr, 33);
        sViewsWithIds.put(R.id.ib_add_time_dohr, 34);
        sViewsWithIds.put(R.id.tv_adjust_time_dohr, 35);
        sViewsWithIds.put(R.id.ib_decrease_time_dohr, 36);
        sViewsWithIds.put(R.id.container_asr, 37);
        sViewsWithIds.put(R.id.ib_alarm_asr, 38);
        sViewsWithIds.put(R.id.tv_title_asr, 39);
        sViewsWithIds.put(R.id.tv_rest_asr, 40);
        sViewsWithIds.put(R.id.tv_time_asr, 41);
        sViewsWithIds.put(R.id.container_setting_asr, 42);
        sViewsWithIds.put(R.id.ib_add_time_asr, 43);
        sViewsWithIds.put(R.id.tv_adjust_time_asr, 44);
        sViewsWithIds.put(R.id.ib_decrease_time_asr, 45);
        sViewsWithIds.put(R.id.container_maghrib, 46);
        sViewsWithIds.put(R.id.ib_alarm_maghrib, 47);
        sViewsWithIds.put(R.id.tv_title_maghrib, 48);
        sViewsWithIds.put(R.id.tv_rest_maghrib, 49);
        sViewsWithIds.put(R.id.tv_time_maghrib, 50);
        sViewsWithIds.put(R.id.container_setting_maghrib, 51);
        sViewsWithIds.put(R.id.ib_add_time_maghrib, 52);
        sViewsWithIds.put(R.id.tv_adjust_time_maghrib, 53);
        sViewsWithIds.put(R.id.ib_decrease_time_maghrib, 54);
        // maghrib has one more error text view than the nine-slot pattern, so its block is ten
        // slots, 46 to 55.
        sViewsWithIds.put(R.id.tv_error_maghrib, 55);
        sViewsWithIds.put(R.id.container_isha, 56);
        sViewsWithIds.put(R.id.ib_alarm_isha, 57);
        sViewsWithIds.put(R.id.tv_title_isha, 58);
        sViewsWithIds.put(R.id.tv_rest_isha, 59);
        sViewsWithIds.put(R.id.tv_time_isha, 60);
        sViewsWithIds.put(R.id.container_setting_isha, 61);
        sViewsWithIds.put(R.id.ib_add_time_isha, 62);
        sViewsWithIds.put(R.id.tv_adjust_time_isha, 63);
        sViewsWithIds.put(R.id.ib_decrease_time_isha, 64);
        // isha adds two error views, so its block is eleven slots, 56 to 66.
        sViewsWithIds.put(R.id.tv_error_isha, 65);
        sViewsWithIds.put(R.id.tv_error_isha_24, 66);
        // The tomorrow block holds only the container, title, rest and time views (67 to 70), with
        // no alarm or setting controls.
        sViewsWithIds.put(R.id.container_fajr_tomorrow, 67);
        sViewsWithIds.put(R.id.tv_title_fajr_tomorrow, 68);
        sViewsWithIds.put(R.id.tv_rest_fajr_tomorrow, 69);
        sViewsWithIds.put(R.id.tv_time_fajr_tomorrow, 70);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public PrayerTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 71 slots are the root plus the seventy table entries. Every index in the table must stay
        // below this count for mapBindings to place the view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private PrayerTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seventy casts are sorted by view id name, not by slot: btn_location (5) and
        // btn_settings (4) come first, and container_asr (37) precedes container_chorouq (19). For
        // example, ib_alarm_fajr, placed at slot 11 by the table, is the 26th argument. Each slot
        // from 1 to 70 appears exactly once. A cast that does not match the layout's view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[62]
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageButton) bindings[47]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[64]
            , (android.widget.ImageButton) bindings[54]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[48]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's plain tag is cleared and setRootTag then records this binding on the root
        // view. invalidateAll runs last, so the first bind is queued only after every field is
        // set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views, so clearing the flag is the whole bind, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writes in invalidateAll and
            // executeBindings, so a value set on one thread is seen on another.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending; 1 is the only bit this class uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since there is nowhere to store a value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the local field count is 0 and nothing is
        // registered for observation.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
