/*
 * Exposes the views of the activity_start layout as final fields: a Google Mobile Ads AdView, the
 * header, seek and control layouts, audio transport buttons, a progress bar, a seek bar, and title
 * and duration texts. Inflation goes through ViewDataBinding.inflateInternal with no parent, and
 * the result is cast to this type. The class only stores the views handed to its constructor.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.obvebex.R;

public abstract class StartActivityBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton repeatButton;

  /**
   * The ProgressBar and the SeekBar are separate views; updating one's progress does not change
   * the other's.
   */
  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  /**
   * Fourteen positional view arguments follow _localFieldCount. With five ImageButtons in a row, a
   * swapped pair still compiles, so a subclass must keep this exact order.
   */
  protected StartActivityBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull AdView adView,
      @NonNull LinearLayout adContainer, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout controlsLayout, @NonNull RelativeLayout seekLayout,
      @NonNull ImageButton previousButton, @NonNull ImageButton playButton,
      @NonNull ImageButton nextButton, @NonNull ImageButton stopButton,
      @NonNull ImageButton repeatButton, @NonNull ProgressBar audioProgress,
      @NonNull SeekBar audioSeekBar, @NonNull TextView titleText, @NonNull TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.headerLayout = headerLayout;
    this.controlsLayout = controlsLayout;
    this.seekLayout = seekLayout;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.stopButton = stopButton;
    this.repeatButton = repeatButton;
    this.audioProgress = audioProgress;
    this.audioSeekBar = audioSeekBar;
    this.titleText = titleText;
    this.durationText = durationText;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and attachToRoot is false, so the caller attaches the root itself. The
    // cast throws ClassCastException if the layout maps to another binding class.
    return (StartActivityBinding)inflateInternal(inflater, R.layout.activity_start, null, false, bindingComponent);
  }
}
