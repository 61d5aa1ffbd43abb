/*
 * Holds typed references to the counter screen's back, reset, increment and decrement buttons and
 * its counter text, plus the inflate entry points. MisbahaBindingImpl supplies the views.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** View references for fragment_misbaha. */
public abstract class MisbahaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnIncrement;

  @NonNull
  public final TextView btnDecrement;

  @NonNull
  public final TextView tvCounter;

  /**
   * btnIncrement and btnDecrement come before tvCounter here. In the Impl the slots run counter 3,
   * decrement 4, increment 5, so it passes them out of slot order.
   */
  protected MisbahaBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageButton btnBack,
      @NonNull TextView btnReset, @NonNull TextView btnIncrement, @NonNull TextView btnDecrement,
      @NonNull TextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnIncrement = btnIncrement;
    this.btnDecrement = btnDecrement;
    this.tvCounter = tvCounter;
  }

  @NonNull
  public static MisbahaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MisbahaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent. The cast holds because the mapper builds
    // MisbahaBindingImpl for fragment_misbaha.
    return (MisbahaBinding)inflateInternal(inflater, R.layout.fragment_misbaha, null, false, bindingComponent);
  }
}
