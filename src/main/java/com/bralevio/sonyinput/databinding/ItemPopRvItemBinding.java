/*
 * Binds the item_pop_rv_item layout, whose root is itself the TextView. Both fields end up
 * pointing at that one view.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralevio.sonyinput.R;

/**
 * Binding for item_pop_rv_item: one choice in a property pop; the root is the TextView.
 */
public final class ItemPopRvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemPopRvItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopRvItemBinding bind(@NonNull View rootView) {
    // There is no child lookup here; the only check is that a root view was supplied at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
      // The root is cast to TextView twice, once for tv and once for rootView, so both fields hold
      // the same object; a root of another type throws ClassCastException.
      TextView tv = (TextView) rootView;
    return new ItemPopRvItemBinding((TextView) rootView, tv);
  }
}
