/*
 * Holds typed references to the six controls of the Quran settings layout: five SwitchCompat
 * toggles and a font-size SeekBar. A subclass maps the view tree, then passes each view to the
 * constructor, which stores it in a final field. The inflate overloads build an instance by
 * inflating include_settings_quran through the data binding runtime and casting the result to this
 * type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** View references for include_settings_quran (also included by activity_settings). */
public abstract class SettingsQuranBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat tafsirSwitch;

  @NonNull
  public final SwitchCompat englishSwitch;

  @NonNull
  public final SwitchCompat frenchSwitch;

  @NonNull
  public final SwitchCompat transliterationSwitch;

  @NonNull
  public final SwitchCompat readModeSwitch;

  /**
   * Unlike the five toggles above, this is a SeekBar, so callers read and set a progress value on
   * it rather than a checked state.
   */
  @NonNull
  public final SeekBar fontSizeSeekBar;

  /**
   * _localFieldCount is how many observable fields the subclass watches; SettingsQuranBindingImpl
   * passes 0. Each view argument must be non-null and is assigned once, since every field is
   * final.
   */
  protected SettingsQuranBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull SwitchCompat tafsirSwitch,
      @NonNull SwitchCompat englishSwitch, @NonNull SwitchCompat frenchSwitch,
      @NonNull SwitchCompat transliterationSwitch, @NonNull SwitchCompat readModeSwitch,
      @NonNull SeekBar fontSizeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tafsirSwitch = tafsirSwitch;
    this.englishSwitch = englishSwitch;
    this.frenchSwitch = frenchSwitch;
    this.transliterationSwitch = transliterationSwitch;
    this.readModeSwitch = readModeSwitch;
    this.fontSizeSeekBar = fontSizeSeekBar;
  }

  @NonNull
  public static SettingsQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent from DataBindingUtil, which is
    // null unless the app has set one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflated on its own here; inside activity_settings the include is bound by
    // SettingsBindingImpl instead.
    return (SettingsQuranBinding)inflateInternal(inflater, R.layout.include_settings_quran, root, attachToRoot, bindingComponent);
  }
}
