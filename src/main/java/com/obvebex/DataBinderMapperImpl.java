package com.obvebex;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvebex.binding.*;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Maps each data-bound layout of the app to its binding class. Written by hand (the Android
 * Gradle plugin normally generates it). R ids are not final in this build, so layouts are looked
 * up in a SparseArray filled at class load, never through a switch on R values.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final class Entry {
        final String tag;
        final BiFunction<DataBindingComponent, View, ViewDataBinding> create;

        Entry(String name, BiFunction<DataBindingComponent, View, ViewDataBinding> create) {
            this.tag = "layout/" + name + "_0";
            this.create = create;
        }
    }

    // R.layout id -> the layout's root tag and binding
    private static final SparseArray<Entry> LAYOUTS = new SparseArray<>();

    static {
        LAYOUTS.put(R.layout.activity_settings, new Entry("activity_settings", SettingsBindingImpl::new));
        LAYOUTS.put(R.layout.activity_start, new Entry("activity_start", StartActivityBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_misbaha, new Entry("fragment_misbaha", MisbahaBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_names, new Entry("fragment_names", NamesBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_nearby, new Entry("fragment_nearby", FragmentNearbyBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_prayer_calendar, new Entry("fragment_prayer_calendar", PrayerCalendarBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_prayer_location, new Entry("fragment_prayer_location", PrayerLocationBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_prayer_settings, new Entry("fragment_prayer_settings", PrayerSettingsBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_prayer_times, new Entry("fragment_prayer_times", PrayerTimesBindingImpl::new));
        LAYOUTS.put(R.layout.fragment_start, new Entry("fragment_start", StartFragmentBindingImpl::new));
        LAYOUTS.put(R.layout.include_settings_quran, new Entry("include_settings_quran", SettingsQuranBindingImpl::new));
        LAYOUTS.put(R.layout.item_direction, new Entry("item_direction", ItemDirectionBindingImpl::new));
        LAYOUTS.put(R.layout.item_dua, new Entry("item_dua", DuaItemBindingImpl::new));
        LAYOUTS.put(R.layout.item_dua_category, new Entry("item_dua_category", DuaCategoryItemBindingImpl::new));
        LAYOUTS.put(R.layout.item_prayer_athan, new Entry("item_prayer_athan", PrayerAthanItemBindingImpl::new));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Entry entry = LAYOUTS.get(layoutId);
        if (entry == null) {
            return null;
        }
        if (!entry.tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + view.getTag());
        }
        return entry.create.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; none of this app's layouts has one.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.size(); i++) {
            if (LAYOUTS.valueAt(i).tag.equals(tag)) {
                return LAYOUTS.keyAt(i);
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
