/*
 * Exposes the views of the activity_settings layout as final fields: the language, number-format
 * and Hijri-adjustment radio groups, a vibration switch, link rows and a start button. One field,
 * includedSettingsQuran, is a binding for an included layout rather than a view, so that layout's
 * views are reached through it. Inflation goes through ViewDataBinding.inflateInternal without a
 * parent, and the result is cast to this type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CardView containerHijriDate;

  @NonNull
  public final LinearLayout containerLinkApp;

  @NonNull
  public final LinearLayout containerPrivacyPolicy;

  @NonNull
  public final LinearLayout containerRateApp;

  @NonNull
  public final LinearLayout containerStart;

  @NonNull
  public final ImageButton backButton;

  /**
   * This is a nested binding, not a View. The subclass registers it as a child, so rebinding and
   * pending-work checks reach it too.
   */
  @NonNull
  public final SettingsQuranBinding includedSettingsQuran;

  @NonNull
  public final NestedScrollView settingsScrollView;

  /**
   * The five Hijri buttons are named zero, minus one, minus two, plus one and plus two, but
   * nothing in this class attaches a number to them. Any offset has to be worked out by the code
   * that reads adjustHijriGroup.
   */
  @NonNull
  public final RadioButton adjustHijriZeroButton;

  @NonNull
  public final RadioButton adjustHijriMinusOneButton;

  @NonNull
  public final RadioButton adjustHijriMinusTwoButton;

  @NonNull
  public final RadioButton adjustHijriPlusOneButton;

  @NonNull
  public final RadioButton adjustHijriPlusTwoButton;

  @NonNull
  public final RadioButton arabicLanguageButton;

  @NonNull
  public final RadioButton englishLanguageButton;

  @NonNull
  public final RadioButton frenchLanguageButton;

  @NonNull
  public final RadioButton arabicNumberFormatButton;

  @NonNull
  public final RadioButton arabicMoroccoNumberFormatButton;

  /**
   * Each RadioGroup lets at most one of its direct RadioButton children be checked;
   * getCheckedRadioButtonId() returns -1 when none is.
   */
  @NonNull
  public final RadioGroup adjustHijriGroup;

  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final RadioGroup numberFormatGroup;

  /**
   * The checked state lives in the SwitchCompat itself; nothing here saves or restores it.
   */
  @NonNull
  public final SwitchCompat vibratorSwitch;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView rateAppText;

  /**
   * Twenty-eight positional view arguments follow _localFieldCount. Several runs share a type, so
   * argument order is the only thing linking each view to its field.
   */
  protected SettingsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView btnStart,
      @NonNull CardView containerHijriDate, @NonNull LinearLayout containerLinkApp,
      @NonNull LinearLayout containerPrivacyPolicy, @NonNull LinearLayout containerRateApp,
      @NonNull LinearLayout containerStart, @NonNull ImageButton backButton,
      @NonNull SettingsQuranBinding includedSettingsQuran, @NonNull NestedScrollView settingsScrollView,
      @NonNull RadioButton adjustHijriZeroButton, @NonNull RadioButton adjustHijriMinusOneButton,
      @NonNull RadioButton adjustHijriMinusTwoButton, @NonNull RadioButton adjustHijriPlusOneButton,
      @NonNull RadioButton adjustHijriPlusTwoButton, @NonNull RadioButton arabicLanguageButton,
      @NonNull RadioButton englishLanguageButton, @NonNull RadioButton frenchLanguageButton,
      @NonNull RadioButton arabicNumberFormatButton,
      @NonNull RadioButton arabicMoroccoNumberFormatButton, @NonNull RadioGroup adjustHijriGroup,
      @NonNull RadioGroup languageGroup, @NonNull RadioGroup numberFormatGroup,
      @NonNull SwitchCompat vibratorSwitch, @NonNull Toolbar toolbar, @NonNull TextView dateText,
      @NonNull TextView linkAppText, @NonNull TextView privacyPolicyText,
      @NonNull TextView rateAppText) {
    // This runs before the fields are assigned, as Java requires. SettingsBindingImpl passes a
    // local field count of 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.containerHijriDate = containerHijriDate;
    this.containerLinkApp = containerLinkApp;
    this.containerPrivacyPolicy = containerPrivacyPolicy;
    this.containerRateApp = containerRateApp;
    this.containerStart = containerStart;
    this.backButton = backButton;
    this.includedSettingsQuran = includedSettingsQuran;
    this.settingsScrollView = settingsScrollView;
    this.adjustHijriZeroButton = adjustHijriZeroButton;
    this.adjustHijriMinusOneButton = adjustHijriMinusOneButton;
    this.adjustHijriMinusTwoButton = adjustHijriMinusTwoButton;
    this.adjustHijriPlusOneButton = adjustHijriPlusOneButton;
    this.adjustHijriPlusTwoButton = adjustHijriPlusTwoButton;
    this.arabicLanguageButton = arabicLanguageButton;
    this.englishLanguageButton = englishLanguageButton;
    this.frenchLanguageButton = frenchLanguageButton;
    this.arabicNumberFormatButton = arabicNumberFormatButton;
    this.arabicMoroccoNumberFormatButton = arabicMoroccoNumberFormatButton;
    this.adjustHijriGroup = adjustHijriGroup;
    this.languageGroup = languageGroup;
    this.numberFormatGroup = numberFormatGroup;
    this.vibratorSwitch = vibratorSwitch;
    this.dateText = dateText;
    this.privacyPolicyText = privacyPolicyText;
    this.rateAppText = rateAppText;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller attaches the root, for instance
    // with setContentView. A layout mapped to another binding class makes the cast throw
    // ClassCastException.
    return (SettingsBinding)inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
  }
}
