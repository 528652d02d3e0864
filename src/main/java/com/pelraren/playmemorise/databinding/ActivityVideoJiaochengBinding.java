/*
 * Binds the activity_video_jiaocheng layout, a RelativeLayout holding the btBack ImageView and a
 * JzvdStdAssert, to typed fields. Inflating ends in bind, which finds bt_back and then jz_video
 * and throws naming the first one absent. The same two ids are bound in ActivityVideoPlayBinding,
 * where jz_video is typed as JzvdStd instead.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.widget.JzvdStdAssert;

public final class ActivityVideoJiaochengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * The view under R.id.jz_video must be a JzvdStdAssert or a subclass; a view of another class
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final JzvdStdAssert jzVideo;

  private ActivityVideoJiaochengBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btBack, @NonNull JzvdStdAssert jzVideo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoJiaochengBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoJiaochengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the layout's own root as the return value for bind; parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_video_jiaocheng, parent, false);
    // A true attachToParent with a null parent fails here, so callers must pass a parent in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoJiaochengBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // bt_back is searched first, so when both views are absent the message names bt_back.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStdAssert jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVideoJiaochengBinding((RelativeLayout) rootView, btBack, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
