/*
 * Wraps the inflated act_menu layout in an object whose final fields hold its list and its
 * included title bar, each looked up once. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. So an instance exists only when every required view was
 * found; otherwise bind throws before anything is built.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;
import com.dalbelia.basemodule.databinding.BaseTitleBinding;

/**
 * Binding for act_menu: the HTTP demo's folder list.
 */
public final class ActMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final BaseTitleBinding top;

  private ActMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu, @NonNull BaseTitleBinding top) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent only supplies its layout parameters; attaching
    // is a separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found; with
    // rvMenu present and top absent, the exception names top.
    missingId: {
      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      return new ActMenuBinding((LinearLayout) rootView, rvMenu, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
