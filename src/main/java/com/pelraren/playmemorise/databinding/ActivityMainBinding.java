/*
 * Binds the main screen's layout, exposing a ViewPager2 and a PageNavigationView alongside its
 * RelativeLayout root. inflate produces the view tree and bind checks for both children. If either
 * is absent, bind fails with a NullPointerException that names the first missing id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.playmemorise.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 mainVp;

    @NonNull
    public final PageNavigationView pnv;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 mainVp,
            @NonNull PageNavigationView pnv) {
        this.rootView = rootView;
        this.mainVp = mainVp;
        this.pnv = pnv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent; the caller must attach it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the addView below attaches the root when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // main_vp is looked up before pnv, so if both are missing the message names main_vp only.
        missingId: {
            id = R.id.main_vp;
            ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
            if (mainVp == null) {
                break missingId;
            }

            id = R.id.pnv;
            PageNavigationView pnv = ViewBindings.findChildViewById(rootView, id);
            if (pnv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout itself, not only contain the two children, or this
            // cast throws ClassCastException.
            return new ActivityMainBinding((RelativeLayout) rootView, mainVp, pnv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
