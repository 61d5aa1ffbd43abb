/*
 * Typed references to the five views of the start fragment layout: the action RecyclerView, the
 * location and date labels, and the vote and settings buttons, which are TextViews. Instances come
 * only from the inflate overloads, which inflate fragment_start and cast the runtime's result to
 * this type.
 */
package com.obvebex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;

/** View references for fragment_start. */
public abstract class StartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView voteButton;

  @NonNull
  public final TextView settingsButton;

  protected StartFragmentBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull RecyclerView actionList,
      @NonNull TextView locationText, @NonNull TextView dateText, @NonNull TextView voteButton,
      @NonNull TextView settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.locationText = locationText;
    this.dateText = dateText;
    this.voteButton = voteButton;
    this.settingsButton = settingsButton;
  }

  @NonNull
  public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null unless one was set for the whole app.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the root to its container
    // itself, for example by returning it from onCreateView.
    return (StartFragmentBinding)inflateInternal(inflater, R.layout.fragment_start, null, false, bindingComponent);
  }
}
