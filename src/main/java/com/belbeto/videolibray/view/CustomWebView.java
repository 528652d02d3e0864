package com.belbeto.videolibray.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.pelraren.playmemorise.databinding.LayoutCustomWebViewBinding;

/**
 * A WebView under a loading bar (layout_custom_web_view): the bar follows the page's progress and
 * hides once the page has loaded. Links open inside the view.
 */
public class CustomWebView extends RelativeLayout {

    private final LayoutCustomWebViewBinding binding;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCustomWebViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Loads url into the view, showing the bar until the page is in.
     */
    public void loadUrl(Activity activity, String url) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
    }
}
