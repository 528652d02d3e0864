/*
 * Binds R.layout.base_title_main. It has the same view set as the plain title bar, but the root is
 * exposed under the field name parent. Inflate builds the layout and defers to bind. Bind looks up
 * imgBtnBack, tvRight and tvTitle in that order and takes the root as parent without a lookup. If
 * any lookup fails, it throws a NullPointerException naming the id that failed.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.R;

public final class BaseTitleMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 这是返回按钮
   */
  @NonNull
  public final ImageView imgBtnBack;

  /**
   * The root RelativeLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * 这是右侧按钮
   */
  @NonNull
  public final TextView tvRight;

  /**
   * 这是标题信息
   */
  @NonNull
  public final TextView tvTitle;

  private BaseTitleMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBtnBack,
      @NonNull RelativeLayout parent, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.parent = parent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The name parent here means the ViewGroup argument, not the field. It provides layout
    // parameters, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_title_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If imgBtnBack is missing, none of the later steps run, and the error names imgBtnBack.
    missingId: {
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // No lookup happens here, so the root always fills this field. A non-RelativeLayout root
      // throws ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parent.
      return new BaseTitleMainBinding((RelativeLayout) rootView, imgBtnBack, parent, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
