/*
 * Binds the pop_layout_enum_shutter_speed layout: two image buttons, a title and a value text
 * view, each found once and kept in a final field. Both inflate overloads end in bind, the only
 * route to the private constructor. bind searches minus_btn, plus_btn, title_tv and tv in that
 * order and throws at the first absent one. A layout that binds has therefore proven all four
 * present.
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

/**
 * Binding for pop_layout_enum_shutter_speed: the shutter-speed pop: the value with minus and plus.
 */
public final class PopLayoutEnumShutterSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv;

  private PopLayoutEnumShutterSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView minusBtn, @NonNull ImageView plusBtn, @NonNull TextView titleTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutEnumShutterSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutEnumShutterSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so parent only influences its layout parameters; with
    // attachToParent true, parent is dereferenced and must not be null.
    View root = inflater.inflate(R.layout.pop_layout_enum_shutter_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutEnumShutterSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so when a search returns null the break carries that
    // ID to the error path; if plus_btn is absent, the message names plus_btn and title_tv and tv
    // are not searched.
    missingId: {
      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Construction happens only after all four searches pass; the cast requires the layout root
      // to be a LinearLayout.
      return new PopLayoutEnumShutterSpeedBinding((LinearLayout) rootView, minusBtn, plusBtn, titleTv, tv);
    }
    // The resource name is looked up from the root's resources, and it names the single view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
