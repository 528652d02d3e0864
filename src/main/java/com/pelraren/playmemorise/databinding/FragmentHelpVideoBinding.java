/*
 * Binds the fragment_help_video layout: a LinearLayout root with a RelativeLayout rlVideo and a
 * TextView tvTitle. inflate creates the tree and delegates to bind. bind requires both children,
 * returns a filled binding when it finds them, and otherwise throws naming the first one missing.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class FragmentHelpVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private so bind is the only caller, which is what keeps both child fields
     * non-null.
     */
    private FragmentHelpVideoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlVideo,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlVideo = rlVideo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind casts. parent is
        // only used for layout params unless attachToParent triggers addView.
        View root = inflater.inflate(R.layout.fragment_help_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpVideoBinding bind(@NonNull View rootView) {
        int id;
        // rlVideo is looked up first. When it is absent, tvTitle is never searched and id stays
        // R.id.rlVideo.
        missingId:
        {
            id = R.id.rlVideo;
            RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentHelpVideoBinding((LinearLayout) rootView, rlVideo, tvTitle);
        }
        // The missing id's resource name becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
