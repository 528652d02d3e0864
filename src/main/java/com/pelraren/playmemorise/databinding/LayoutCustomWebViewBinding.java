/*
 * Binds the layout_custom_web_view layout, a RelativeLayout root holding a ProgressBar and a
 * WebView, to final fields. The inflate overloads inflate the layout, add the root to the parent
 * only when requested, and return bind's result. bind looks up progressBar and then webView. It
 * throws NullPointerException naming the first id that is missing.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class LayoutCustomWebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field holds the platform ProgressBar; this class never sets its value or visibility.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * This field holds the platform WebView. Loading content into it is left to the caller.
     */
    @NonNull
    public final WebView webView;

    private LayoutCustomWebViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to be resolved against until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the RelativeLayout as the return value. The
        // attach step is then done separately below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.layout_custom_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomWebViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // progressBar is looked up first. If both views are absent, the exception names
            // progressBar, and the webView lookup never runs.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after both lookups return non-null views. The cast requires the root to
            // be a RelativeLayout and otherwise throws ClassCastException.
            return new LayoutCustomWebViewBinding((RelativeLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
