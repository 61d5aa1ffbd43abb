/*
 * Holds final references to the views of the fragment_prayer_settings layout: the settings card,
 * the close and save buttons, two method radio groups and an Asr group, and the alert and sound
 * switches. The abstract class only stores the views it is given and inflates the layout through
 * ViewDataBinding.inflateInternal. A concrete subclass has to find the views and call the
 * constructor.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PrayerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton saveButton;

  /**
   * The fifteen method buttons are stored one by one rather than in a collection, so code that
   * loops over them must name each field. Which group holds each button is fixed by the layout
   * resource.
   */
  @NonNull
  public final RadioButton methodRadio1;

  @NonNull
  public final RadioButton methodRadio2;

  @NonNull
  public final RadioButton methodRadio3;

  @NonNull
  public final RadioButton methodRadio4;

  @NonNull
  public final RadioButton methodRadio5;

  @NonNull
  public final RadioButton methodRadio6;

  @NonNull
  public final RadioButton methodRadio7;

  @NonNull
  public final RadioButton methodRadio8;

  @NonNull
  public final RadioButton methodRadio9;

  @NonNull
  public final RadioButton methodRadio10;

  @NonNull
  public final RadioButton methodRadio11;

  @NonNull
  public final RadioButton methodRadio12;

  @NonNull
  public final RadioButton methodRadio13;

  @NonNull
  public final RadioButton methodRadio14;

  @NonNull
  public final RadioButton methodRadio15;

  @NonNull
  public final RadioButton asrRadio1;

  @NonNull
  public final RadioButton asrRadio2;

  @NonNull
  public final RadioButton asrRadio3;

  @NonNull
  public final RadioButton asrRadio4;

  @NonNull
  public final RadioButton asrRadio5;

  @NonNull
  public final RadioButton asrRadio6;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked.
   * getCheckedRadioButtonId() gives the selection, or -1 when none is checked.
   */
  @NonNull
  public final RadioGroup methodGroup;

  @NonNull
  public final RadioGroup asrGroup;

  /**
   * This is a second method group. A button placed here is not mutually exclusive with one in
   * methodGroup, because a RadioGroup only coordinates its own children.
   */
  @NonNull
  public final RadioGroup methodGroup2;

  /**
   * The four SwitchCompat toggles are independent; each keeps its own checked state, and nothing
   * here links them.
   */
  @NonNull
  public final SwitchCompat athanSwitch;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final SwitchCompat silentSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  /**
   * The 39 view arguments are positional and many share the RadioButton type, so a subclass that
   * swaps two of them still compiles. Each must arrive in exactly this order.
   */
  protected PrayerSettingsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull CardView settingsCard,
      @NonNull CardView athanMethodCard, @NonNull CardView asrCalculationCard,
      @NonNull CardView alertsCard, @NonNull CardView soundOptionsCard,
      @NonNull ImageButton closeButton, @NonNull ImageButton saveButton,
      @NonNull RadioButton methodRadio1, @NonNull RadioButton methodRadio2,
      @NonNull RadioButton methodRadio3, @NonNull RadioButton methodRadio4,
      @NonNull RadioButton methodRadio5, @NonNull RadioButton methodRadio6,
      @NonNull RadioButton methodRadio7, @NonNull RadioButton methodRadio8,
      @NonNull RadioButton methodRadio9, @NonNull RadioButton methodRadio10,
      @NonNull RadioButton methodRadio11, @NonNull RadioButton methodRadio12,
      @NonNull RadioButton methodRadio13, @NonNull RadioButton methodRadio14,
      @NonNull RadioButton methodRadio15, @NonNull RadioButton asrRadio1,
      @NonNull RadioButton asrRadio2, @NonNull RadioButton asrRadio3,
      @NonNull RadioButton asrRadio4, @NonNull RadioButton asrRadio5,
      @NonNull RadioButton asrRadio6, @NonNull RadioGroup methodGroup,
      @NonNull RadioGroup asrGroup, @NonNull RadioGroup methodGroup2,
      @NonNull SwitchCompat athanSwitch, @NonNull SwitchCompat notificationSwitch,
      @NonNull SwitchCompat vibrateSwitch, @NonNull SwitchCompat silentSwitch,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView summaryText,
      @NonNull TextView timeText) {
    // This must come first. It hands the root view and the local field count to ViewDataBinding
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsCard = settingsCard;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.methodRadio1 = methodRadio1;
    this.methodRadio2 = methodRadio2;
    this.methodRadio3 = methodRadio3;
    this.methodRadio4 = methodRadio4;
    this.methodRadio5 = methodRadio5;
    this.methodRadio6 = methodRadio6;
    this.methodRadio7 = methodRadio7;
    this.methodRadio8 = methodRadio8;
    this.methodRadio9 = methodRadio9;
    this.methodRadio10 = methodRadio10;
    this.methodRadio11 = methodRadio11;
    this.methodRadio12 = methodRadio12;
    this.methodRadio13 = methodRadio13;
    this.methodRadio14 = methodRadio14;
    this.methodRadio15 = methodRadio15;
    this.asrRadio1 = asrRadio1;
    this.asrRadio2 = asrRadio2;
    this.asrRadio3 = asrRadio3;
    this.asrRadio4 = asrRadio4;
    this.asrRadio5 = asrRadio5;
    this.asrRadio6 = asrRadio6;
    this.methodGroup = methodGroup;
    this.asrGroup = asrGroup;
    this.methodGroup2 = methodGroup2;
    this.athanSwitch = athanSwitch;
    this.notificationSwitch = notificationSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.silentSwitch = silentSwitch;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.timeText = timeText;
  }

  @NonNull
  public static PrayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default component has
    // been installed.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // window or container. The cast throws ClassCastException if the layout maps to another
    // binding class.
    return (PrayerSettingsBinding)inflateInternal(inflater, com.obvebex.R.layout.fragment_prayer_settings, null, false, bindingComponent);
  }
}
