/*
 * Binds the fragment_imported layout to typed fields for a RelativeLayout, a TabLayout, two
 * TextViews and a ViewPager2. The inflate overloads build the view tree from
 * R.layout.fragment_imported and delegate to bind. bind resolves the five ids in order and either
 * returns a fully populated instance or throws, naming the first missing id. The instance keeps
 * the root and the five view references in final fields and never queries them again, so views
 * replaced in the hierarchy later are not picked up.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelraren.playmemorise.R;

public final class FragmentImportedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentImportedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitleBar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no parent layout params are generated for the root, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // tab_layout and view_pager are also used by fragment_home_course; the search is confined to
      // this root, so the same id in another layout does not interfere.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found; rlTitleBar is a
      // separate RelativeLayout located by its own id, not the root.
      return new FragmentImportedBinding((RelativeLayout) rootView, rlTitleBar, tabLayout, tvCancel,
          tvDelete, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
