/*
 * Inflates or wraps the act_media_show layout and looks up its back button, title, picture view
 * and video player once, keeping them as final fields so callers reach them without further
 * lookups. Both inflate methods inflate without attaching, then add the root to the parent
 * themselves only when asked, and pass the root to bind. bind fails at once, naming the first
 * required view it cannot find.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for act_media_show: the imported file shown full screen: a photo, or a video in the player.
 */
public final class ActMediaShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActMediaShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack, @NonNull TextView titleTv, @NonNull ImageView imgPicture, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.titleTv = titleTv;
    this.imgPicture = imgPicture;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMediaShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMediaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the root be added below only when attachToParent is set; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_media_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMediaShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActMediaShowBinding((LinearLayout) rootView, btBack, titleTv, imgPicture, videoPlayer);
    }
    // Turns the id of the missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
