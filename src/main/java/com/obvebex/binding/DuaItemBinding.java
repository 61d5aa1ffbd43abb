/*
 * Gives typed, final access to the eight views of the item_dua layout: three image buttons and
 * five text views, each handed in once by a subclass constructor. inflate adds the default binding
 * component and forwards to inflateInternal, which has ViewDataBinding inflate R.layout.item_dua
 * and casts the result back to this type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvebex.R;

public abstract class DuaItemBinding extends ViewDataBinding {
  public final ImageButton copyButton;

  public final ImageButton minusButton;

  public final ImageButton plusButton;

  public final TextView content;

  public final TextView contentAlt;

  public final TextView counter;

  public final TextView note;

  public final TextView title;

  protected DuaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton copyButton, ImageButton minusButton, ImageButton plusButton, TextView content,
      TextView contentAlt, TextView counter, TextView note, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.content = content;
    this.contentAlt = contentAlt;
    this.counter = counter;
    this.note = note;
    this.title = title;
  }

  @Deprecated
  public static DuaItemBinding inflateInternal(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding produced for item_dua is a DuaItemBinding; a binding
    // of any other type throws ClassCastException here.
    return (DuaItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dua, root, attachToRoot,
        component);
  }

  public static DuaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: true adds the inflated view to root, while
    // false uses root only for layout parameters.
    return inflateInternal(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
