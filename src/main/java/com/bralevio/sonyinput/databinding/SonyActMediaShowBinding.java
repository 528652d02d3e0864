/*
 * Binds the sony_act_media_show layout: a button, a text field, an image view, an included title
 * bar, and a video player, each found once and stored in a final field. Both inflate overloads
 * delegate to bind, the sole path to the private constructor. bind checks the views in declaration
 * order, binds the title bar as soon as it is found, and throws at the first missing view. Every
 * returned binding therefore has all five views present.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;
import com.dalbelia.basemodule.databinding.BaseTitleBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for sony_act_media_show: the socket demo's preview of one file.
 */
public final class SonyActMediaShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoading;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final BaseTitleBinding top;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private SonyActMediaShowBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoading, @NonNull EditText etUrl, @NonNull ImageView imgPicture, @NonNull BaseTitleBinding top, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnLoading = btnLoading;
    this.etUrl = etUrl;
    this.imgPicture = imgPicture;
    this.top = top;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SonyActMediaShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonyActMediaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent can lend it layout parameters; when attachToParent
    // is true parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.sony_act_media_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonyActMediaShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches run btnLoading, etUrl, imgPicture, top, videoPlayer, and id holds the one under
    // search. If imgPicture is absent, the message names imgPicture and the last two are never
    // looked up.
    missingId: {
      id = R.id.btnLoading;
      Button btnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The title bar is bound before videoPlayer is searched, so if that nested bind throws,
      // videoPlayer is never checked.
      BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

      id = R.id.videoPlayer;
      // The found view must be a StandardGSYVideoPlayer; a view with this ID but another class
      // fails with ClassCastException, not with the missing-view message.
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's order; the root itself must
      // be a LinearLayout for the cast to succeed.
      return new SonyActMediaShowBinding((LinearLayout) rootView, btnLoading, etUrl, imgPicture, binding_top, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
