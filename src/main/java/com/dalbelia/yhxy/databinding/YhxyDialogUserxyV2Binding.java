/*
 * Inflates the yhxy_dialog_userxy_v2 layout and holds typed references to nine views: two linear
 * containers, a ScrollView, two button TextViews and four message TextViews, all under a
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind, which resolves
 * the children one by one in declaration order. Only when all nine resolve is the holder built.
 * Otherwise a NullPointerException reports the resource name of the first id that failed, so a
 * layout lacking several of these views reports just one of them per attempt.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class YhxyDialogUserxyV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayout llDialogBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBtnAgreed;

  @NonNull
  public final TextView tvBtnExit;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvMessage4;

  private YhxyDialogUserxyV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout llDialogBox,
      @NonNull ScrollView scrollView, @NonNull TextView tvBtnAgreed, @NonNull TextView tvBtnExit,
      @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull TextView tvMessage3,
      @NonNull TextView tvMessage4) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llDialogBox = llDialogBox;
    this.scrollView = scrollView;
    this.tvBtnAgreed = tvBtnAgreed;
    this.tvBtnExit = tvBtnExit;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvMessage4 = tvMessage4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhxyDialogUserxyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhxyDialogUserxyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's own root; with attachToParent true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.yhxy_dialog_userxy_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhxyDialogUserxyV2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these nine checks fixes which id is named on failure: if llContent and
      // llDialogBox exist but scrollView does not, id holds R.id.scrollView when the block is
      // left.
      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDialogBox;
      LinearLayout llDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBtnAgreed;
      TextView tvBtnAgreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgreed == null) {
        break missingId;
      }

      id = R.id.tvBtnExit;
      TextView tvBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExit == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvMessage3;
      TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.tvMessage4;
      TextView tvMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage4 == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root element to be a RelativeLayout, matching
      // getRoot's return type.
      return new YhxyDialogUserxyV2Binding((RelativeLayout) rootView, llContent, llDialogBox,
          scrollView, tvBtnAgreed, tvBtnExit, tvMessage1, tvMessage2, tvMessage3, tvMessage4);
    }
    // The int id is turned into its package:type/entry name so the message shows, for example, an
    // entry ending in id/tvMessage3 instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
