/*
 * Binds the fragment_home layout: a ConstraintLayout root and nine required views. These include a
 * DragFloatActionButton, two ShapeRelativeLayouts, a ShapeTextView, two ImageViews, a
 * LinearLayout, a RelativeLayout and a TextView. inflate creates the tree and hands the root to
 * bind. bind resolves the ids in a fixed order and either returns a binding holding all nine
 * references or throws, naming the first missing id by resource name. All fields are final and set
 * only by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.DragFloatActionButton;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btComplaint is typed as the app's DragFloatActionButton. A view of another class under id
     * btComplaint fails the cast at lookup.
     */
    @NonNull
    public final DragFloatActionButton btComplaint;

    /**
     * btGuide and btRemote share the ShapeRelativeLayout type, so the compiler cannot catch them
     * being swapped in the constructor call.
     */
    @NonNull
    public final ShapeRelativeLayout btGuide;

    @NonNull
    public final ShapeTextView btHelp;

    @NonNull
    public final ShapeRelativeLayout btRemote;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final ImageView ivRemote;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvPageState;

    /**
     * Argument order in bind must match this parameter list exactly, because several neighbouring
     * parameters have the same type.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
        @NonNull DragFloatActionButton btComplaint,
        @NonNull ShapeRelativeLayout btGuide, @NonNull ShapeTextView btHelp,
        @NonNull ShapeRelativeLayout btRemote, @NonNull ImageView ivGuide,
        @NonNull ImageView ivRemote, @NonNull LinearLayout llVip, @NonNull RelativeLayout rlTitleBar,
        @NonNull TextView tvPageState) {
        this.rootView = rootView;
        this.btComplaint = btComplaint;
        this.btGuide = btGuide;
        this.btHelp = btHelp;
        this.btRemote = btRemote;
        this.ivGuide = ivGuide;
        this.ivRemote = ivRemote;
        this.llVip = llVip;
        this.rlTitleBar = rlTitleBar;
        this.tvPageState = tvPageState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with false returns the ConstraintLayout root, not parent. That root is what
        // bind needs, and attaching is done separately below when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id equal to the first missing
        // view. For example, if ivGuide is absent, id is R.id.ivGuide, and ivRemote through
        // tvPageState are skipped.
        missingId:
        {
            id = R.id.btComplaint;
            DragFloatActionButton btComplaint = ViewBindings.findChildViewById(rootView, id);
            if (btComplaint == null) {
                break missingId;
            }

            id = R.id.btGuide;
            ShapeRelativeLayout btGuide = ViewBindings.findChildViewById(rootView, id);
            if (btGuide == null) {
                break missingId;
            }

            id = R.id.bt_help;
            ShapeTextView btHelp = ViewBindings.findChildViewById(rootView, id);
            if (btHelp == null) {
                break missingId;
            }

            id = R.id.btRemote;
            ShapeRelativeLayout btRemote = ViewBindings.findChildViewById(rootView, id);
            if (btRemote == null) {
                break missingId;
            }

            id = R.id.ivGuide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.ivRemote;
            ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
            if (ivRemote == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvPageState;
            TextView tvPageState = ViewBindings.findChildViewById(rootView, id);
            if (tvPageState == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the arguments follow the
            // constructor's order.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btComplaint, btGuide,
                btHelp, btRemote,
                ivGuide, ivRemote, llVip, rlTitleBar, tvPageState);
        }
        // The numeric id is resolved to its resource name so the message identifies which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
