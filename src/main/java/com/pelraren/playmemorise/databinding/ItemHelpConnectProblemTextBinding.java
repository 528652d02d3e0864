/*
 * Wraps the item_help_connect_problem_text layout, whose only bound child is a title TextView.
 * inflate passes the root to bind, which throws a NullPointerException naming tvTitle when it is
 * absent and otherwise keeps the title and the LinearLayout root.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_help_connect_problem_text.
 */
public final class ItemHelpConnectProblemTextBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires a LinearLayout at the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemHelpConnectProblemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpConnectProblemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpConnectProblemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the item root is returned. addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.item_help_connect_problem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpConnectProblemTextBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // With a single lookup, a break here always means tvTitle was not found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHelpConnectProblemTextBinding((LinearLayout) rootView, tvTitle);
    }
    // Gives the message the resource name of tvTitle's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
