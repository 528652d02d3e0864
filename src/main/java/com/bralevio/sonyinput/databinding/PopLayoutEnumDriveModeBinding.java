/*
 * Collects the pop_layout_enum_drive_mode layout's eight views into final fields after a single
 * search pass: two lists, two spinners, an extra container, and three text views. Callers build
 * the binding through either inflate overload, which inflates detached and then calls bind, or
 * call bind directly on a view inflated elsewhere. bind is the only path to the private
 * constructor. It checks the IDs in a fixed order and stops at the first one missing, so no
 * half-filled binding can exist. The root must be a LinearLayout.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

/**
 * Binding for pop_layout_enum_drive_mode: the drive-mode pop: category, mode, shot count and bracket step.
 */
public final class PopLayoutEnumDriveModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentModeTv;

  @NonNull
  public final Spinner evFilterSpinner;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RecyclerView modeCategoryRv;

  @NonNull
  public final Spinner shotNumSpinner;

  @NonNull
  public final RecyclerView stillCaptureRv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTv;

  private PopLayoutEnumDriveModeBinding(@NonNull LinearLayout rootView, @NonNull TextView currentModeTv, @NonNull Spinner evFilterSpinner, @NonNull LinearLayout extraLayout, @NonNull RecyclerView modeCategoryRv, @NonNull Spinner shotNumSpinner, @NonNull RecyclerView stillCaptureRv, @NonNull TextView submitTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.currentModeTv = currentModeTv;
    this.evFilterSpinner = evFilterSpinner;
    this.extraLayout = extraLayout;
    this.modeCategoryRv = modeCategoryRv;
    this.shotNumSpinner = shotNumSpinner;
    this.stillCaptureRv = stillCaptureRv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutEnumDriveModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutEnumDriveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root detached while parent lends it layout parameters; the addView
    // below attaches it only on request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.pop_layout_enum_drive_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutEnumDriveModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching below rootView; a null result breaks out
    // with id still set. For example, if current_mode_tv, evFilterSpinner and extra_layout are
    // found but modeCategoryRv is not, the exception names modeCategoryRv, and the last four IDs
    // are never searched.
    missingId: {
      id = R.id.current_mode_tv;
      TextView currentModeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentModeTv == null) {
        break missingId;
      }

      id = R.id.evFilterSpinner;
      // The local's declared type sets what the found view must be; a view with this ID but
      // another class fails with ClassCastException rather than reaching the missing-view path.
      Spinner evFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (evFilterSpinner == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      // extra_layout is a container nested inside the root, so it is typed LinearLayout here as
      // well and is looked up like any leaf view.
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.modeCategoryRv;
      RecyclerView modeCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (modeCategoryRv == null) {
        break missingId;
      }

      id = R.id.shotNumSpinner;
      Spinner shotNumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (shotNumSpinner == null) {
        break missingId;
      }

      id = R.id.stillCaptureRv;
      RecyclerView stillCaptureRv = ViewBindings.findChildViewById(rootView, id);
      if (stillCaptureRv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The nine views are passed positionally, so the constructor's parameter order has to match
      // this list exactly; all but the root come from the searches above.
      return new PopLayoutEnumDriveModeBinding((LinearLayout) rootView, currentModeTv, evFilterSpinner, extraLayout, modeCategoryRv, shotNumSpinner, stillCaptureRv, submitTv, titleTv);
    }
    // Only this path turns id into a name; it runs after the first failed search, so the message
    // reports exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
