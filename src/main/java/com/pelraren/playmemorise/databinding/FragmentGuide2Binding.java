/*
 * Binds the fragment_guide2 layout: a RelativeLayout root plus five required children (bt_jump,
 * bt_skip, ivTopBg, rv_type, tv_title). inflate creates the view tree and hands it to bind. bind
 * resolves every child in a fixed order and then either returns a binding with all fields set or
 * throws, so a partly filled binding never escapes.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class FragmentGuide2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView btJump;

    @NonNull
    public final TextView btSkip;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final TextView tvTitle;

    private FragmentGuide2Binding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView btJump,
        @NonNull TextView btSkip, @NonNull ImageView ivTopBg, @NonNull RecyclerView rvType,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btJump = btJump;
        this.btSkip = btSkip;
        this.ivTopBg = ivTopBg;
        this.rvType = rvType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Parent is passed only so the root gets matching layout params. Attaching is left to
        // addView because inflating with attachToRoot true would return parent instead of the
        // RelativeLayout root that bind casts.
        View root = inflater.inflate(R.layout.fragment_guide2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuide2Binding bind(@NonNull View rootView) {
        int id;
        // Example: if bt_jump and bt_skip are found but ivTopBg is not, the break leaves id equal
        // to R.id.ivTopBg, and rv_type and tv_title are never searched.
        missingId:
        {
            id = R.id.bt_jump;
            ShapeTextView btJump = ViewBindings.findChildViewById(rootView, id);
            if (btJump == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            TextView btSkip = ViewBindings.findChildViewById(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.rv_type;
            RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
            if (rvType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast fails with ClassCastException.
            return new FragmentGuide2Binding((RelativeLayout) rootView, btJump, btSkip, ivTopBg, rvType, tvTitle);
        }
        // getResourceName yields the package:id/name form of the id, and the NullPointerException
        // carries it in its message. Nothing here is checked, so callers do not have to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
