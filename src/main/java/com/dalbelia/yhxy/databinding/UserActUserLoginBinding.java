/*
 * Gives typed access to the nine views of the user_act_user_login layout: the agree checkbox, the
 * back and logo images, the top bar, the login button, the logo name and title text, and the yhxy
 * and yszc text views. inflate builds the tree from the layout and passes it to bind. bind finds
 * each view by id in a fixed order and only then calls the private constructor, so every field is
 * non-null. getRoot returns the LinearLayout at the top of the tree.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class UserActUserLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBtnLogin;

  @NonNull
  public final TextView tvLogoName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  private UserActUserLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView imgBtnBack, @NonNull ImageView imgLogo, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvBtnLogin, @NonNull TextView tvLogoName, @NonNull TextView tvTitle,
      @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.imgBtnBack = imgBtnBack;
    this.imgLogo = imgLogo;
    this.rlTop = rlTop;
    this.tvBtnLogin = tvBtnLogin;
    this.tvLogoName = tvLogoName;
    this.tvTitle = tvTitle;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates without a parent, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView after inflation, so passing true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_act_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActUserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from cbAgree to tvYszc. The first lookup that returns null ends
    // the block with id still holding that view's id. For example, a layout without rl_top fails
    // on rl_top even if later views are also absent.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvBtnLogin;
      TextView tvBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogin == null) {
        break missingId;
      }

      id = R.id.tvLogoName;
      TextView tvLogoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tvYszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed; the cast requires the layout root
      // to be a LinearLayout.
      return new UserActUserLoginBinding((LinearLayout) rootView, cbAgree, imgBtnBack, imgLogo,
          rlTop, tvBtnLogin, tvLogoName, tvTitle, tvYhxy, tvYszc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, such
    // as one ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
