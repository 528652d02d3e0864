/*
 * Wraps the sony_act_photo layout, holding its list and included title bar in final fields after
 * one lookup each. The two inflate overloads inflate the layout detached, attach it on request,
 * and call bind. bind builds the instance only if both views exist and throws otherwise. So every
 * binding returned carries both views.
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
 * Binding for sony_act_photo: the socket demo's file list of one folder.
 */
public final class SonyActPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final BaseTitleBinding top;

  private SonyActPhotoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhoto, @NonNull BaseTitleBinding top) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SonyActPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonyActPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation does not add the view yet while parent still supplies
    // layout parameters; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.sony_act_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonyActPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each search, a break exits with the ID of the view that was
    // not found, rvPhoto first, then top.
    missingId: {
      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is the root of an included layout, so it is wrapped by its own binding class; the
      // constructor then receives that binding rather than the raw view.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      return new SonyActPhotoBinding((LinearLayout) rootView, rvPhoto, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
