/*
 * Gives typed access to the views of the item_dua_category layout: after inflation, the final
 * fields point at the card, image and title, so callers do not need findViewById. Both static
 * inflate methods go through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public abstract class DuaCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView duaImage;

  @NonNull
  public final TextView duaTitle;

  protected DuaCategoryItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull CardView cardRoot,
      @NonNull ImageView duaImage, @NonNull TextView duaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.duaImage = duaImage;
    this.duaTitle = duaTitle;
  }

  @NonNull
  public static DuaCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DuaCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding built for item_dua_category is not a
    // DuaCategoryItemBinding. With attachToRoot true, the view is also added to root.
    return (DuaCategoryItemBinding)inflateInternal(inflater, R.layout.item_dua_category, root, attachToRoot, bindingComponent);
  }
}
