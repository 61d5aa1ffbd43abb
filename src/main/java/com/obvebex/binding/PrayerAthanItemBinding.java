/*
 * Exposes the card, the play and stop buttons and the title of the item_prayer_athan layout as
 * final fields. Inflation goes through ViewDataBinding.inflateInternal, which uses the default
 * binding component unless one is given, and the result is cast to this type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public abstract class PrayerAthanItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView athanCard;

  @NonNull
  public final ImageButton athanPlayButton;

  @NonNull
  public final ImageButton athanStopButton;

  @NonNull
  public final TextView athanTitle;

  /**
   * super(...) records the root and the local field count first, as Java requires, before the four
   * view references are assigned.
   */
  protected PrayerAthanItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull CardView athanCard,
      @NonNull ImageButton athanPlayButton, @NonNull ImageButton athanStopButton,
      @NonNull TextView athanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.athanCard = athanCard;
    this.athanPlayButton = athanPlayButton;
    this.athanStopButton = athanStopButton;
    this.athanTitle = athanTitle;
  }

  @NonNull
  public static PrayerAthanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerAthanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false and a non-null root, the parent supplies layout parameters but the
    // view is not added to it.
    return (PrayerAthanItemBinding)inflateInternal(inflater, R.layout.item_prayer_athan, root, attachToRoot, bindingComponent);
  }
}
