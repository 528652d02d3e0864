/*
 * Binds the activity_video_play layout, a RelativeLayout holding the btBack ImageView and a
 * JzvdStd, to typed fields. Inflating ends in bind, which finds bt_back and then jz_video and
 * throws naming the first one absent.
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

import cn.jzvd.JzvdStd;

import com.pelraren.playmemorise.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Typed as JzvdStd, so the view under R.id.jz_video must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jzVideo;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull JzvdStd jzVideo) {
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
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached nowhere and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attaching stays false so inflate
    // returns the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // attachToParent set to true requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If only jz_video is missing, bt_back is found first and the block is left with id holding
    // R.id.jz_video.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, btBack, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
