/*
 * Holds typed references to the views of the activity_imported_manager layout. These are a bottom
 * LinearLayout, cancel and delete ShapeTextViews, a RelativeLayout title bar, title and all-select
 * TextViews, a TabLayout and a ViewPager2. inflate builds the tree and passes the root to bind.
 * bind resolves each child by id in a fixed order and returns the instance, or throws naming the
 * first missing id. The root is cast to LinearLayout, and llBottom is a second LinearLayout found
 * by its own id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityImportedManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id llBottom, held separately from the root LinearLayout kept in
   * rootView.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllSelect;

  /**
   * tvBottomCancel and tvBottomDelete are ShapeTextViews; the layout must declare them with that
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvBottomCancel;

  @NonNull
  public final ShapeTextView tvBottomDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImportedManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAllSelect,
      @NonNull ShapeTextView tvBottomCancel, @NonNull ShapeTextView tvBottomDelete,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvAllSelect = tvAllSelect;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomDelete = tvBottomDelete;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportedManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportedManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. When attachToParent is true the root is
    // added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_imported_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportedManagerBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in a fixed order, llBottom first, and the first miss breaks out with id
    // set to that view's id. Example: if tvAllSelect is absent, the three earlier views are found,
    // the break skips the rest, and the message names tvAllSelect.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tvBottomCancel;
      ShapeTextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tvBottomDelete;
      ShapeTextView tvBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImportedManagerBinding((LinearLayout) rootView, llBottom, rlTitle,
          tabLayout, tvAllSelect, tvBottomCancel, tvBottomDelete, tvTitle, viewPager);
    }
    // Turns the failed id into its resource name, e.g. <package>:id/view_pager when only the pager
    // is missing, and throws NullPointerException, the same error every bind here uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
