/*
 * Holds typed references to the fifteen views of the activity_import_file layout. These are three
 * TextViews with ids bt_complete, bt_failure and bt_ing, and three RecyclerViews. There are also a
 * title bar with back image, title and save texts, a state RelativeLayout with its own text, a
 * downloading text and two bottom texts. inflate builds the tree and hands its root to bind. bind
 * resolves the children by id in declaration order and returns a filled instance, or throws naming
 * the first id not found. Callers use getRoot as the content view and work through the final
 * fields.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class ActivityImportFileBinding implements ViewBinding {
  /**
   * A LinearLayout root. bind casts to it only after all fifteen lookups succeed, so a wrong root
   * type surfaces as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final TextView btFailure;

  @NonNull
  public final TextView btIng;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvComplete;

  /**
   * rvComplete, rvFailure and rvFile are separate RecyclerViews with their own ids, and bind
   * requires all three to be present.
   */
  @NonNull
  public final RecyclerView rvFailure;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * A RelativeLayout found by id state_layout, separate from the tv_state TextView; both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout stateLayout;

  @NonNull
  public final TextView tvBottomMediaLibrary;

  @NonNull
  public final TextView tvBottomTransList;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityImportFileBinding(@NonNull LinearLayout rootView, @NonNull TextView btComplete,
      @NonNull TextView btFailure, @NonNull TextView btIng, @NonNull ImageView imgBtnBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvComplete,
      @NonNull RecyclerView rvFailure, @NonNull RecyclerView rvFile,
      @NonNull RelativeLayout stateLayout, @NonNull TextView tvBottomMediaLibrary,
      @NonNull TextView tvBottomTransList, @NonNull TextView tvDownloading, @NonNull TextView tvSave,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.btFailure = btFailure;
    this.btIng = btIng;
    this.imgBtnBack = imgBtnBack;
    this.rlTitle = rlTitle;
    this.rvComplete = rvComplete;
    this.rvFailure = rvFailure;
    this.rvFile = rvFile;
    this.stateLayout = stateLayout;
    this.tvBottomMediaLibrary = tvBottomMediaLibrary;
    this.tvBottomTransList = tvBottomTransList;
    this.tvDownloading = tvDownloading;
    this.tvSave = tvSave;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_file, parent, false);
    // Inflation above used parent only for layout params. The root is attached here, and a null
    // parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportFileBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in a fixed order, and the first miss breaks out with id set to that
    // view's id. Example: if rv_failure and tvSave are both absent, bind stops at the seventh
    // lookup and the error names rv_failure.
    missingId: {
      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.bt_failure;
      TextView btFailure = ViewBindings.findChildViewById(rootView, id);
      if (btFailure == null) {
        break missingId;
      }

      id = R.id.bt_ing;
      TextView btIng = ViewBindings.findChildViewById(rootView, id);
      if (btIng == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_complete;
      RecyclerView rvComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvComplete == null) {
        break missingId;
      }

      id = R.id.rv_failure;
      RecyclerView rvFailure = ViewBindings.findChildViewById(rootView, id);
      if (rvFailure == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomMediaLibrary;
      TextView tvBottomMediaLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMediaLibrary == null) {
        break missingId;
      }

      id = R.id.tvBottomTransList;
      TextView tvBottomTransList = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTransList == null) {
        break missingId;
      }

      // This id uses a capital D (tv_Downloading); resource ids are case-sensitive, so the layout
      // must spell it the same way.
      id = R.id.tv_Downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityImportFileBinding((LinearLayout) rootView, btComplete, btFailure, btIng,
          imgBtnBack, rlTitle, rvComplete, rvFailure, rvFile, stateLayout, tvBottomMediaLibrary,
          tvBottomTransList, tvDownloading, tvSave, tvState, tvTitle);
    }
    // id still holds the failed lookup's value here, and getResourceName turns it into a readable
    // name such as <package>:id/tvSave for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
