/*
 * Holds typed references to the views of the prayer-calendar fragment layout, which are used for
 * month navigation, the calendar list and a screenshot area. A subclass constructor receives the
 * views in alphabetical order of their id names and stores them in the final fields. inflate takes
 * only an inflater: the layout is always inflated with no parent and is not attached, so the
 * caller must add the root to a container itself.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;

public abstract class PrayerCalendarBinding extends ViewDataBinding {
  public final TextView btnMonth;

  public final LinearLayout containerCalendar;

  public final CardView containerScreenshot;

  public final ImageButton ibBack;

  public final ImageButton ibNext;

  public final ImageButton ibPrevious;

  public final ImageButton ibScreenshot;

  public final ImageView ivScreenshot;

  public final RecyclerView rvCalendar;

  public final TextView tvDate;

  public final TextView tvInfo;

  public final TextView tvLocation;

  protected PrayerCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMonth, LinearLayout containerCalendar, RelativeLayout containerNavigation,
      CardView containerScreenshot, ImageButton ibBack, ImageButton ibNext, ImageButton ibPrevious,
      ImageButton ibScreenshot, ImageView ivScreenshot, RecyclerView rvCalendar,
      Toolbar toolbar, TextView tvDate, TextView tvInfo, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMonth = btnMonth;
    this.containerCalendar = containerCalendar;
    this.containerScreenshot = containerScreenshot;
    this.ibBack = ibBack;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.ibScreenshot = ibScreenshot;
    this.ivScreenshot = ivScreenshot;
    this.rvCalendar = rvCalendar;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
  }

  @Deprecated
  public static PrayerCalendarBinding inflateInternal(LayoutInflater inflater,
      Object component) {
    // With a null parent there is no container to build the root's layout parameters from, so they
    // are not applied at inflation. They take effect once the caller attaches the view.
    return (PrayerCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prayer_calendar,
        null, false, component);
  }

  public static PrayerCalendarBinding inflate(LayoutInflater inflater) {
    // Custom binding adapters, if any, come from DataBindingUtil's default component.
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
