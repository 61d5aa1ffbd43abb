/*
 * Declares typed references to the nearby screen's views and the static inflate methods that
 * produce them. FragmentNearbyBindingImpl fills the fields from the inflated layout.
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
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

/** View references for fragment_nearby; the map is a child fragment with no field. */
public abstract class FragmentNearbyBinding extends ViewDataBinding {
  /**
   * Field names differ from the layout ids: backButton comes from ib_back, retryButton from
   * btn_retry, statusContainer from container_alert, statusIcon from iv_alert and statusText from
   * tv_alert.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * FragmentNearbyBindingImpl passes these in this fixed order from slots 1 to 5 of its bindings
   * array. It passes 0 for _localFieldCount because nothing is observed.
   */
  protected FragmentNearbyBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageButton backButton,
      @NonNull TextView retryButton, @NonNull RelativeLayout statusContainer,
      @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.retryButton = retryButton;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root. The
    // cast holds because DataBinderMapperImpl maps fragment_nearby to FragmentNearbyBindingImpl
    // after checking the root tag.
    return (FragmentNearbyBinding)inflateInternal(inflater, R.layout.fragment_nearby, null, false, bindingComponent);
  }
}
