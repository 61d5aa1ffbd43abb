/*
 * Exposes the card, image and title views of the item_direction layout as final fields that a
 * subclass sets once in its constructor. inflate supplies the default binding component, and
 * inflateInternal has ViewDataBinding inflate R.layout.item_direction before casting the result to
 * this type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public abstract class ItemDirectionBinding extends ViewDataBinding {
  public final CardView card;

  public final ImageView image;

  public final TextView title;

  protected ItemDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @Deprecated
  public static ItemDirectionBinding inflateInternal(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the binding produced for item_direction is not an ItemDirectionBinding, this cast throws
    // ClassCastException.
    return (ItemDirectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_direction, root,
        attachToRoot, component);
  }

  public static ItemDirectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
