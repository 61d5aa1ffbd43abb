package com.obvebex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvebex.binding.DuaCategoryItemBindingImpl;
import com.obvebex.binding.DuaItemBindingImpl;
import com.obvebex.binding.FragmentNearbyBindingImpl;
import com.obvebex.binding.ItemDirectionBindingImpl;
import com.obvebex.binding.MisbahaBindingImpl;
import com.obvebex.binding.NamesBindingImpl;
import com.obvebex.binding.PrayerAthanItemBindingImpl;
import com.obvebex.binding.PrayerCalendarBindingImpl;
import com.obvebex.binding.PrayerLocationBindingImpl;
import com.obvebex.binding.PrayerSettingsBindingImpl;
import com.obvebex.binding.PrayerTimesBindingImpl;
import com.obvebex.binding.SettingsBindingImpl;
import com.obvebex.binding.SettingsQuranBindingImpl;
import com.obvebex.binding.StartActivityBindingImpl;
import com.obvebex.binding.StartFragmentBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps each data-bound layout of the app to its binding class. Written by hand (the Android
 * Gradle plugin normally generates it). R ids are not final in this build, so layouts are looked
 * up through a SparseIntArray filled at class load, never through a switch on R values.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYSETTINGS = 1;
    private static final int LAYOUT_ACTIVITYSTART = 2;
    private static final int LAYOUT_FRAGMENTMISBAHA = 3;
    private static final int LAYOUT_FRAGMENTNAMES = 4;
    private static final int LAYOUT_FRAGMENTNEARBY = 5;
    private static final int LAYOUT_FRAGMENTPRAYERCALENDAR = 6;
    private static final int LAYOUT_FRAGMENTPRAYERLOCATION = 7;
    private static final int LAYOUT_FRAGMENTPRAYERSETTINGS = 8;
    private static final int LAYOUT_FRAGMENTPRAYERTIMES = 9;
    private static final int LAYOUT_FRAGMENTSTART = 10;
    private static final int LAYOUT_INCLUDESETTINGSQURAN = 11;
    private static final int LAYOUT_ITEMDIRECTION = 12;
    private static final int LAYOUT_ITEMDUA = 13;
    private static final int LAYOUT_ITEMDUACATEGORY = 14;
    private static final int LAYOUT_ITEMPRAYERATHAN = 15;

    // Layout names by the local numbers above (index 0 unused); the root of each layout carries
    // the tag "layout/<name>_0".
    private static final String[] LAYOUT_NAMES = {
        null,
        "activity_settings",
        "activity_start",
        "fragment_misbaha",
        "fragment_names",
        "fragment_nearby",
        "fragment_prayer_calendar",
        "fragment_prayer_location",
        "fragment_prayer_settings",
        "fragment_prayer_times",
        "fragment_start",
        "include_settings_quran",
        "item_direction",
        "item_dua",
        "item_dua_category",
        "item_prayer_athan",
    };

    // R.layout id -> local number; 0 (the default of get) means the layout is not data-bound.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_misbaha, LAYOUT_FRAGMENTMISBAHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_names, LAYOUT_FRAGMENTNAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_calendar, LAYOUT_FRAGMENTPRAYERCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_location, LAYOUT_FRAGMENTPRAYERLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_settings, LAYOUT_FRAGMENTPRAYERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prayer_times, LAYOUT_FRAGMENTPRAYERTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_settings_quran, LAYOUT_INCLUDESETTINGSQURAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direction, LAYOUT_ITEMDIRECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dua, LAYOUT_ITEMDUA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dua_category, LAYOUT_ITEMDUACATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prayer_athan, LAYOUT_ITEMPRAYERATHAN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String name = LAYOUT_NAMES[localizedLayoutId];
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // The switch is on the local numbers above, which are constants, not on R ids.
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYSETTINGS:
                return new SettingsBindingImpl(component, view);
            case LAYOUT_ACTIVITYSTART:
                return new StartActivityBindingImpl(component, view);
            case LAYOUT_FRAGMENTMISBAHA:
                return new MisbahaBindingImpl(component, view);
            case LAYOUT_FRAGMENTNAMES:
                return new NamesBindingImpl(component, view);
            case LAYOUT_FRAGMENTNEARBY:
                return new FragmentNearbyBindingImpl(component, view);
            case LAYOUT_FRAGMENTPRAYERCALENDAR:
                return new PrayerCalendarBindingImpl(component, view);
            case LAYOUT_FRAGMENTPRAYERLOCATION:
                return new PrayerLocationBindingImpl(component, view);
            case LAYOUT_FRAGMENTPRAYERSETTINGS:
                return new PrayerSettingsBindingImpl(component, view);
            case LAYOUT_FRAGMENTPRAYERTIMES:
                return new PrayerTimesBindingImpl(component, view);
            case LAYOUT_FRAGMENTSTART:
                return new StartFragmentBindingImpl(component, view);
            case LAYOUT_INCLUDESETTINGSQURAN:
                return new SettingsQuranBindingImpl(component, view);
            case LAYOUT_ITEMDIRECTION:
                return new ItemDirectionBindingImpl(component, view);
            case LAYOUT_ITEMDUA:
                return new DuaItemBindingImpl(component, view);
            case LAYOUT_ITEMDUACATEGORY:
                return new DuaCategoryItemBindingImpl(component, view);
            case LAYOUT_ITEMPRAYERATHAN:
                return new PrayerAthanItemBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; none of this app's layouts has one.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            if (tag.equals("layout/" + LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i)] + "_0")) {
                return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so the only BR id is 0, "_all".
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
