/*
 * Wraps the fragment_imported_child layout, exposing six child views of mixed types, among them a
 * RecyclerView and two ShapeTextViews. Both inflate overloads end in bind. bind checks all six ids
 * in the same order the fields are declared and builds the instance only if none is missing.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class FragmentImportedChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView goConnectTv;

  @NonNull
  public final LinearLayout llSearchFailure;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final ShapeTextView tvBottomImport;

  @NonNull
  public final TextView tvSearchFailure;

  /**
   * All seven arguments are stored as given; because the constructor is private, the static
   * methods reach it only through bind, so its lookups always run first.
   */
  private FragmentImportedChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView goConnectTv, @NonNull LinearLayout llSearchFailure,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvFile,
      @NonNull ShapeTextView tvBottomImport, @NonNull TextView tvSearchFailure) {
    this.rootView = rootView;
    this.goConnectTv = goConnectTv;
    this.llSearchFailure = llSearchFailure;
    this.rlBottom = rlBottom;
    this.rvFile = rvFile;
    this.tvBottomImport = tvBottomImport;
    this.tvSearchFailure = tvSearchFailure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imported_child, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent; parent must be non-null here because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportedChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_connect_tv;
      // ViewBindings.findChildViewById returns a generic type inferred from this declaration, so a
      // view with this id but an unrelated class throws ClassCastException here instead of
      // reaching the null check.
      ShapeTextView goConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (goConnectTv == null) {
        break missingId;
      }

      id = R.id.ll_search_failure;
      LinearLayout llSearchFailure = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFailure == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // rv_file is the same id that fragment_imported_manager uses, but each binding searches only
      // under its own root.
      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tvBottomImport;
      ShapeTextView tvBottomImport = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomImport == null) {
        break missingId;
      }

      id = R.id.tv_search_failure;
      TextView tvSearchFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFailure == null) {
        break missingId;
      }

      return new FragmentImportedChildBinding((RelativeLayout) rootView, goConnectTv,
          llSearchFailure, rlBottom, rvFile, tvBottomImport, tvSearchFailure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
