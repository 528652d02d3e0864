/*
 * Inflates the yhxy_dialog_web layout and keeps typed references to a NoNetLayout, a ProgressBar
 * and a WebView under a LinearLayout root. Callers use either inflate overload or pass an existing
 * tree to bind. bind checks the three ids in order and builds the holder only when all are
 * present, otherwise it throws, naming the first missing id.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.NoNetLayout;
import com.dalbelia.yhxy.R;

public final class YhxyDialogWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own NoNetLayout class, so the layout must use that class for this id or the
   * assignment from the lookup fails.
   */
  @NonNull
  public final NoNetLayout noNetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private YhxyDialogWebBinding(@NonNull LinearLayout rootView, @NonNull NoNetLayout noNetLayout,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noNetLayout = noNetLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhxyDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhxyDialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the method's return value is the LinearLayout root;
    // attaching, when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.yhxy_dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhxyDialogWebBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.noNetLayout;
      NoNetLayout noNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is the last lookup, so if the progress bar is also absent the error names
      // progressBar rather than webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the RelativeLayout roots of the sibling
      // bindings, or this cast throws ClassCastException.
      return new YhxyDialogWebBinding((LinearLayout) rootView, noNetLayout, progressBar, webView);
    }
    // getResourceName renders the id as package:type/entry, giving a readable name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
