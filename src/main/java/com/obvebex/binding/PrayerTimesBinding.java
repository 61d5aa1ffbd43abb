/*
 * Holds typed references to the prayer times screen. Each of the six prayers has a row container,
 * a settings container with add, decrease and alarm buttons, an adjustment text, a time text and a
 * remaining-time text. There are also screen-wide texts and buttons. The constructor receives
 * every view the layout provides but keeps only those with fields. The two static methods inflate
 * fragment_prayer_times with no parent and cast the result; inflate passes the default component.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** Binding for fragment_prayer_times; only the views PrayerFragment uses are fields. */
public abstract class PrayerTimesBinding extends ViewDataBinding {
  /**
   * Every per-prayer group below repeats the same six names: Fajr, Chorouq, Dohr, Asr, Maghrib and
   * Isha. Only the rest and time groups add a seventh, FajrTomorrow.
   */
  public final TextView btnLocation;

  public final TextView btnSettings;

  /**
   * One row container per prayer. There is no field for the tomorrow Fajr row, even though the
   * constructor receives it as containerFajrTomorrow.
   */
  public final RelativeLayout containerAsr;

  public final RelativeLayout containerChorouq;

  public final RelativeLayout containerDohr;

  public final RelativeLayout containerFajr;

  public final RelativeLayout containerIsha;

  public final RelativeLayout containerMaghrib;

  public final LinearLayout containerSettingAsr;

  public final LinearLayout containerSettingChorouq;

  public final LinearLayout containerSettingDohr;

  public final LinearLayout containerSettingFajr;

  public final LinearLayout containerSettingIsha;

  public final LinearLayout containerSettingMaghrib;

  public final ImageButton ibAddTimeAsr;

  public final ImageButton ibAddTimeChorouq;

  public final ImageButton ibAddTimeDohr;

  public final ImageButton ibAddTimeFajr;

  public final ImageButton ibAddTimeIsha;

  public final ImageButton ibAddTimeMaghrib;

  public final ImageButton ibAlarmAsr;

  public final ImageButton ibAlarmChorouq;

  public final ImageButton ibAlarmDohr;

  public final ImageButton ibAlarmFajr;

  public final ImageButton ibAlarmIsha;

  public final ImageButton ibAlarmMaghrib;

  public final ImageButton ibBack;

  public final ImageButton ibCalendar;

  public final ImageButton ibDecreaseTimeAsr;

  public final ImageButton ibDecreaseTimeChorouq;

  public final ImageButton ibDecreaseTimeDohr;

  public final ImageButton ibDecreaseTimeFajr;

  public final ImageButton ibDecreaseTimeIsha;

  public final ImageButton ibDecreaseTimeMaghrib;

  public final TextView tvAdjustTimeAsr;

  public final TextView tvAdjustTimeChorouq;

  public final TextView tvAdjustTimeDohr;

  public final TextView tvAdjustTimeFajr;

  public final TextView tvAdjustTimeIsha;

  public final TextView tvAdjustTimeMaghrib;

  public final TextView tvDate;

  /**
   * Only Isha (with a separate 24 variant) and Maghrib have error texts. No other prayer has one.
   */
  public final TextView tvErrorIsha;

  public final TextView tvErrorIsha24;

  public final TextView tvErrorMaghrib;

  public final TextView tvInfo;

  public final TextView tvLocation;

  public final TextView tvRestAsr;

  public final TextView tvRestChorouq;

  public final TextView tvRestDohr;

  public final TextView tvRestFajr;

  public final TextView tvRestFajrTomorrow;

  public final TextView tvRestIsha;

  public final TextView tvRestMaghrib;

  public final TextView tvTimeAsr;

  public final TextView tvTimeChorouq;

  public final TextView tvTimeDohr;

  public final TextView tvTimeFajr;

  public final TextView tvTimeFajrTomorrow;

  public final TextView tvTimeIsha;

  public final TextView tvTimeMaghrib;

  /**
   * Parameters are in alphabetical order by name, and a subclass must pass all 70 views in this
   * order. containerFajrTomorrow, containerPrayerTimes, toolbar and the seven tvTitle views are
   * accepted but not stored, so they can be reached only through the view tree. The remaining 60
   * become fields.
   */
  protected PrayerTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLocation, TextView btnSettings, RelativeLayout containerAsr,
      RelativeLayout containerChorouq, RelativeLayout containerDohr, RelativeLayout containerFajr,
      RelativeLayout containerFajrTomorrow, RelativeLayout containerIsha,
      RelativeLayout containerMaghrib, LinearLayout containerPrayerTimes,
      LinearLayout containerSettingAsr, LinearLayout containerSettingChorouq,
      LinearLayout containerSettingDohr, LinearLayout containerSettingFajr,
      LinearLayout containerSettingIsha, LinearLayout containerSettingMaghrib,
      ImageButton ibAddTimeAsr, ImageButton ibAddTimeChorouq, ImageButton ibAddTimeDohr,
      ImageButton ibAddTimeFajr, ImageButton ibAddTimeIsha, ImageButton ibAddTimeMaghrib,
      ImageButton ibAlarmAsr, ImageButton ibAlarmChorouq, ImageButton ibAlarmDohr,
      ImageButton ibAlarmFajr, ImageButton ibAlarmIsha, ImageButton ibAlarmMaghrib,
      ImageButton ibBack, ImageButton ibCalendar, ImageButton ibDecreaseTimeAsr,
      ImageButton ibDecreaseTimeChorouq, ImageButton ibDecreaseTimeDohr,
      ImageButton ibDecreaseTimeFajr, ImageButton ibDecreaseTimeIsha,
      ImageButton ibDecreaseTimeMaghrib, Toolbar toolbar, TextView tvAdjustTimeAsr,
      TextView tvAdjustTimeChorouq, TextView tvAdjustTimeDohr, TextView tvAdjustTimeFajr,
      TextView tvAdjustTimeIsha, TextView tvAdjustTimeMaghrib, TextView tvDate,
      TextView tvErrorIsha, TextView tvErrorIsha24, TextView tvErrorMaghrib, TextView tvInfo,
      TextView tvLocation, TextView tvRestAsr, TextView tvRestChorouq, TextView tvRestDohr,
      TextView tvRestFajr, TextView tvRestFajrTomorrow, TextView tvRestIsha,
      TextView tvRestMaghrib, TextView tvTimeAsr, TextView tvTimeChorouq, TextView tvTimeDohr,
      TextView tvTimeFajr, TextView tvTimeFajrTomorrow, TextView tvTimeIsha,
      TextView tvTimeMaghrib, TextView tvTitleAsr, TextView tvTitleChorouq, TextView tvTitleDohr,
      TextView tvTitleFajr, TextView tvTitleFajrTomorrow, TextView tvTitleIsha,
      TextView tvTitleMaghrib) {
    // _localFieldCount sizes the base class's table of observed fields. The Impl classes of the
    // other screens pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocation = btnLocation;
    this.btnSettings = btnSettings;
    this.containerAsr = containerAsr;
    this.containerChorouq = containerChorouq;
    this.containerDohr = containerDohr;
    this.containerFajr = containerFajr;
    this.containerIsha = containerIsha;
    this.containerMaghrib = containerMaghrib;
    this.containerSettingAsr = containerSettingAsr;
    this.containerSettingChorouq = containerSettingChorouq;
    this.containerSettingDohr = containerSettingDohr;
    this.containerSettingFajr = containerSettingFajr;
    this.containerSettingIsha = containerSettingIsha;
    this.containerSettingMaghrib = containerSettingMaghrib;
    this.ibAddTimeAsr = ibAddTimeAsr;
    this.ibAddTimeChorouq = ibAddTimeChorouq;
    this.ibAddTimeDohr = ibAddTimeDohr;
    this.ibAddTimeFajr = ibAddTimeFajr;
    this.ibAddTimeIsha = ibAddTimeIsha;
    this.ibAddTimeMaghrib = ibAddTimeMaghrib;
    this.ibAlarmAsr = ibAlarmAsr;
    this.ibAlarmChorouq = ibAlarmChorouq;
    this.ibAlarmDohr = ibAlarmDohr;
    this.ibAlarmFajr = ibAlarmFajr;
    this.ibAlarmIsha = ibAlarmIsha;
    this.ibAlarmMaghrib = ibAlarmMaghrib;
    this.ibBack = ibBack;
    this.ibCalendar = ibCalendar;
    this.ibDecreaseTimeAsr = ibDecreaseTimeAsr;
    this.ibDecreaseTimeChorouq = ibDecreaseTimeChorouq;
    this.ibDecreaseTimeDohr = ibDecreaseTimeDohr;
    this.ibDecreaseTimeFajr = ibDecreaseTimeFajr;
    this.ibDecreaseTimeIsha = ibDecreaseTimeIsha;
    this.ibDecreaseTimeMaghrib = ibDecreaseTimeMaghrib;
    this.tvAdjustTimeAsr = tvAdjustTimeAsr;
    this.tvAdjustTimeChorouq = tvAdjustTimeChorouq;
    this.tvAdjustTimeDohr = tvAdjustTimeDohr;
    this.tvAdjustTimeFajr = tvAdjustTimeFajr;
    this.tvAdjustTimeIsha = tvAdjustTimeIsha;
    this.tvAdjustTimeMaghrib = tvAdjustTimeMaghrib;
    this.tvDate = tvDate;
    this.tvErrorIsha = tvErrorIsha;
    this.tvErrorIsha24 = tvErrorIsha24;
    this.tvErrorMaghrib = tvErrorMaghrib;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvRestAsr = tvRestAsr;
    this.tvRestChorouq = tvRestChorouq;
    this.tvRestDohr = tvRestDohr;
    this.tvRestFajr = tvRestFajr;
    this.tvRestFajrTomorrow = tvRestFajrTomorrow;
    this.tvRestIsha = tvRestIsha;
    this.tvRestMaghrib = tvRestMaghrib;
    this.tvTimeAsr = tvTimeAsr;
    this.tvTimeChorouq = tvTimeChorouq;
    this.tvTimeDohr = tvTimeDohr;
    this.tvTimeFajr = tvTimeFajr;
    this.tvTimeFajrTomorrow = tvTimeFajrTomorrow;
    this.tvTimeIsha = tvTimeIsha;
    this.tvTimeMaghrib = tvTimeMaghrib;
  }

  /**
   * Overloads the base class's five-argument inflateInternal rather than replacing it. The body
   * names ViewDataBinding explicitly so the call goes to the base method with the layout id. The
   * cast holds because DataBinderMapperImpl maps fragment_prayer_times to PrayerTimesBindingImpl.
   */
  @Deprecated
  public static PrayerTimesBinding inflateInternal(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false. The caller attaches the returned root.
    return (PrayerTimesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prayer_times,
        null, false, component);
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent.
   */
  public static PrayerTimesBinding inflate(LayoutInflater inflater) {
    // If no default component has been set, null is passed on, and the binding is built without a
    // component.
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
