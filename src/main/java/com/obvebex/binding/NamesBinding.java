/*
 * Holds typed references to the names screen's back, copy and screenshot buttons, the names
 * container and its text, and the screenshot preview card and image. It also has the inflate entry
 * points, which produce a NamesBindingImpl through the data binding mapper.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** View references for fragment_names. */
public abstract class NamesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnScreenshot;

  @NonNull
  public final LinearLayout layoutNames;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final CardView layoutScreenshotPreview;

  @NonNull
  public final ImageView imgScreenshot;

  /**
   * NamesBindingImpl passes slot 3 (ib_copy) as btnCopy and slot 2 (ib_screenshot) as
   * btnScreenshot. This parameter order, not the slot numbers, decides which field each view lands
   * in.
   */
  protected NamesBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCopy, @NonNull ImageButton btnScreenshot,
      @NonNull LinearLayout layoutNames, @NonNull TextView tvNames,
      @NonNull CardView layoutScreenshotPreview, @NonNull ImageView imgScreenshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnScreenshot = btnScreenshot;
    this.layoutNames = layoutNames;
    this.tvNames = tvNames;
    this.layoutScreenshotPreview = layoutScreenshotPreview;
    this.imgScreenshot = imgScreenshot;
  }

  @NonNull
  public static NamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds because DataBinderMapperImpl maps fragment_names to NamesBindingImpl. The
    // root comes back with no parent.
    return (NamesBinding)inflateInternal(inflater, R.layout.fragment_names, null, false, bindingComponent);
  }
}
