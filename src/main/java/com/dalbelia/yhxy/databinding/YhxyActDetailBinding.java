/*
 * Binds the yhxy_act_detail form layout: a submit view, three EditText fields, two LinearLayout
 * rows, a RadioGroup with one separately bound RadioButton, a message-length text and two kefu
 * text views. inflate produces the view tree, and bind resolves the eleven views by id in
 * declaration order, so a constructed binding has every field set. If any lookup fails, bind stops
 * at that view and throws a NullPointerException naming its id. The root itself is cast to
 * LinearLayout.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class YhxyActDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSubmit is declared as a TextView, so the view with this id must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etCall;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etXinHao;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallWx;

  @NonNull
  public final RadioButton rBtn1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvMessageLength;

  @NonNull
  public final TextView txtKefu;

  @NonNull
  public final TextView txtKefuTell;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private YhxyActDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etCall, @NonNull EditText etMessage, @NonNull EditText etXinHao,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llCallWx, @NonNull RadioButton rBtn1,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvMessageLength, @NonNull TextView txtKefu,
      @NonNull TextView txtKefuTell) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCall = etCall;
    this.etMessage = etMessage;
    this.etXinHao = etXinHao;
    this.llCall = llCall;
    this.llCallWx = llCallWx;
    this.rBtn1 = rBtn1;
    this.radioGroup = radioGroup;
    this.tvMessageLength = tvMessageLength;
    this.txtKefu = txtKefu;
    this.txtKefuTell = txtKefuTell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhxyActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhxyActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate, whatever attachToParent is. The root is attached
    // afterwards with addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yhxy_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhxyActDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows one pattern: set id, search, break on null. For example, if etXinHao is
    // not found, btnSubmit, etCall and etMessage have already been found, the break leaves id at
    // etXinHao, and the remaining seven views are not searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCall;
      EditText etCall = ViewBindings.findChildViewById(rootView, id);
      if (etCall == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etXinHao;
      EditText etXinHao = ViewBindings.findChildViewById(rootView, id);
      if (etXinHao == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCallWx;
      LinearLayout llCallWx = ViewBindings.findChildViewById(rootView, id);
      if (llCallWx == null) {
        break missingId;
      }

      id = R.id.rBtn1;
      RadioButton rBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rBtn1 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvMessageLength;
      TextView tvMessageLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLength == null) {
        break missingId;
      }

      // The resource ids use snake case (txt_kefu) while the fields use camel case (txtKefu); the
      // error message reports the resource name.
      id = R.id.txt_kefu;
      TextView txtKefu = ViewBindings.findChildViewById(rootView, id);
      if (txtKefu == null) {
        break missingId;
      }

      id = R.id.txt_kefu_tell;
      TextView txtKefuTell = ViewBindings.findChildViewById(rootView, id);
      if (txtKefuTell == null) {
        break missingId;
      }

      return new YhxyActDetailBinding((LinearLayout) rootView, btnSubmit, etCall, etMessage,
          etXinHao, llCall, llCallWx, rBtn1, radioGroup, tvMessageLength, txtKefu, txtKefuTell);
    }
    // Reached only through a break, so id holds the id of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
