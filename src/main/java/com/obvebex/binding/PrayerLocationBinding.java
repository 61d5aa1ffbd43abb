/*
 * Holds final references to the views of the fragment_prayer_location layout: its location
 * read-outs, its search and save controls and its alert banner. The abstract class only stores
 * what it is given. Finding each view in the tree is left to a subclass constructor, such as
 * PrayerLocationBindingImpl's, which passes the views in by position. Callers set text and
 * listeners directly on the fields; nothing in this class binds data.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public abstract class PrayerLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSearchAuto;

  @NonNull
  public final TextView btnSearchManual;

  @NonNull
  public final RelativeLayout containerAlert;

  /**
   * NestedScrollView takes part in nested scrolling with its parent, which is the
   * CoordinatorLayout root in PrayerLocationBindingImpl.
   */
  @NonNull
  public final NestedScrollView containerLocation;

  @NonNull
  public final CardView containerSave;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final SwitchCompat useTypeSwitch;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView timezoneInfoText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView prayerTypeText;

  @NonNull
  public final TextView timezoneText;

  /**
   * The arguments are positional and many share the TextView type, so a swapped pair still
   * compiles. A subclass must pass each view in exactly this order.
   */
  protected PrayerLocationBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull TextView btnSearchAuto,
      @NonNull TextView btnSearchManual, @NonNull RelativeLayout containerAlert,
      @NonNull NestedScrollView containerLocation, @NonNull CardView containerSave,
      @NonNull ImageButton backButton, @NonNull ImageView alertIcon,
      @NonNull SwitchCompat useTypeSwitch, @NonNull Toolbar toolbar, @NonNull TextView alertText,
      @NonNull TextView countryText, @NonNull TextView timezoneInfoText,
      @NonNull TextView latitudeText, @NonNull TextView locationText,
      @NonNull TextView longitudeText, @NonNull TextView prayerTypeText,
      @NonNull TextView timezoneText) {
    // This must be the first statement. It records the root view and the local field count the
    // subclass passes, which is zero for PrayerLocationBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSearchAuto = btnSearchAuto;
    this.btnSearchManual = btnSearchManual;
    this.containerAlert = containerAlert;
    this.containerLocation = containerLocation;
    this.containerSave = containerSave;
    this.backButton = backButton;
    this.alertIcon = alertIcon;
    this.useTypeSwitch = useTypeSwitch;
    this.alertText = alertText;
    this.countryText = countryText;
    this.timezoneInfoText = timezoneInfoText;
    this.latitudeText = latitudeText;
    this.locationText = locationText;
    this.longitudeText = longitudeText;
    this.prayerTypeText = prayerTypeText;
    this.timezoneText = timezoneText;
  }

  @NonNull
  public static PrayerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so no container's layout parameters are
    // applied at inflation and the caller must attach the root. The cast throws ClassCastException
    // if the layout yields another binding type.
    return (PrayerLocationBinding)inflateInternal(inflater, R.layout.fragment_prayer_location, null, false, bindingComponent);
  }
}
