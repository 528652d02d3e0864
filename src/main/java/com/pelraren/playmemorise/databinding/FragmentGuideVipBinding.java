/*
 * Binds the fragment_guide_vip layout, exposing its RelativeLayout root and thirteen required
 * views. These include a HorizontalAutoscrollLayout, a NoNetLayout, the rv_price RecyclerView, the
 * tv_pay ShapeTextView and several TextViews. inflate creates the tree and delegates to bind. bind
 * looks up each id in turn and stops at the first one absent, reporting it by resource name. A
 * binding object is built only after all thirteen lookups succeed, and its fields are final, so
 * the references it holds do not change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.HorizontalAutoscrollLayout;
import com.pelraren.playmemorise.view.NoNetLayout;

public final class FragmentGuideVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ImageView, not a button class. Any view with id bt_back must be an ImageView or the
     * lookup's assignment fails with ClassCastException.
     */
    @NonNull
    public final ImageView btBack;

    /**
     * A ConstraintLayout container rather than a single widget is stored under btVipProtocol, so
     * callers work with it as a ViewGroup.
     */
    @NonNull
    public final ConstraintLayout btVipProtocol;

    @NonNull
    public final HorizontalAutoscrollLayout horizontalAutoscrollLayout;

    @NonNull
    public final NoNetLayout noNetLayout;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvDesc3;

    @NonNull
    public final ShapeTextView tvPay;

    @NonNull
    public final TextView tvProtocolLeft;

    @NonNull
    public final TextView tvProtocolOpen;

    @NonNull
    public final TextView tvVipProtocol;

    /**
     * viewTopPlace is declared only as View, so a view of any class with that id is accepted here.
     * The other fields need their exact declared classes.
     */
    @NonNull
    public final View viewTopPlace;

    /**
     * Parameter order must match the argument order in the bind call below. Several parameters
     * share the TextView type, so swapping two of them would still compile but wire the wrong
     * views.
     */
    private FragmentGuideVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
        @NonNull ConstraintLayout btVipProtocol,
        @NonNull HorizontalAutoscrollLayout horizontalAutoscrollLayout, @NonNull NoNetLayout noNetLayout,
        @NonNull RecyclerView rvPrice, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
        @NonNull ShapeTextView tvPay, @NonNull TextView tvProtocolLeft, @NonNull TextView tvProtocolOpen,
        @NonNull TextView tvVipProtocol, @NonNull View viewTopPlace) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btVipProtocol = btVipProtocol;
        this.horizontalAutoscrollLayout = horizontalAutoscrollLayout;
        this.noNetLayout = noNetLayout;
        this.rvPrice = rvPrice;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvPay = tvPay;
        this.tvProtocolLeft = tvProtocolLeft;
        this.tvProtocolOpen = tvProtocolOpen;
        this.tvVipProtocol = tvVipProtocol;
        this.viewTopPlace = viewTopPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The layout's own root is returned because attachToRoot is false. parent only contributes
        // layout params, and is added to only when attachToParent is true, which requires it to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_guide_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideVipBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed. Views
        // later in the sequence are not searched once one is missing.
        missingId:
        {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.btVipProtocol;
            ConstraintLayout btVipProtocol = ViewBindings.findChildViewById(rootView, id);
            if (btVipProtocol == null) {
                break missingId;
            }

            id = R.id.horizontalAutoscrollLayout;
            // findChildViewById is generic, so the result is cast to HorizontalAutoscrollLayout on
            // assignment. A view of another class under this id throws ClassCastException here
            // rather than the missing-view exception.
            HorizontalAutoscrollLayout horizontalAutoscrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (horizontalAutoscrollLayout == null) {
                break missingId;
            }

            id = R.id.noNetLayout;
            NoNetLayout noNetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNetLayout == null) {
                break missingId;
            }

            id = R.id.rv_price;
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            id = R.id.tvDesc1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvDesc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tvDesc3;
            TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc3 == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            ShapeTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvProtocolLeft;
            TextView tvProtocolLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocolLeft == null) {
                break missingId;
            }

            id = R.id.tvProtocolOpen;
            TextView tvProtocolOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocolOpen == null) {
                break missingId;
            }

            id = R.id.tv_vip_protocol;
            TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvVipProtocol == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the return below means all thirteen views
            // were found.
            id = R.id.view_top_place;
            View viewTopPlace = ViewBindings.findChildViewById(rootView, id);
            if (viewTopPlace == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast. The argument order mirrors the
            // constructor's parameter list.
            return new FragmentGuideVipBinding((RelativeLayout) rootView, btBack, btVipProtocol,
                horizontalAutoscrollLayout,
                noNetLayout, rvPrice, tvDesc1, tvDesc2, tvDesc3, tvPay, tvProtocolLeft, tvProtocolOpen, tvVipProtocol,
                viewTopPlace);
        }
        // Only this path reads id after the block, and on this path a break has always just set it
        // to the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
