/*
 * Binds the item_vip_price_forever layout to fifteen public final child fields under a
 * LinearLayout root. The children are two ConstraintLayouts, two LinearLayouts and eleven
 * TextViews. inflate builds the tree without attaching, adds the root to the parent when
 * attachToParent is true, and calls bind. bind resolves the fifteen ids one after another in the
 * order the fields are declared. It returns a binding only when every lookup succeeds. The first
 * null lookup ends the search and turns into a NullPointerException carrying that id's resource
 * name.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * VIP 永久的价格条目
 */
public final class ItemVipPriceForeverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both ConstraintLayout fields are nested containers inside the root, not the root itself.
     * Their own child views are reached through the TextView fields below, which are looked up
     * from the root.
     */
    @NonNull
    public final ConstraintLayout clCoupon;

    /**
     * The field clForeverVip holds the view found under the snake-case id cl_forever_vip.
     */
    @NonNull
    public final ConstraintLayout clForeverVip;

    @NonNull
    public final LinearLayout llFlagTime;

    /**
     * The field llForeverVipText holds the view found under ll_forever_vip_text. The remaining ids
     * in this layout match their field names exactly.
     */
    @NonNull
    public final LinearLayout llForeverVipText;

    @NonNull
    public final TextView tvCouponObtain;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponPriceUnit;

    @NonNull
    public final TextView tvFlagTime;

    @NonNull
    public final TextView tvFlagUser;

    @NonNull
    public final TextView tvVipPrice;

    @NonNull
    public final TextView tvVipPriceBottom;

    @NonNull
    public final TextView tvVipText1;

    @NonNull
    public final TextView tvVipText2;

    @NonNull
    public final TextView tvVipText3;

    @NonNull
    public final TextView tvVipText4;

    /**
     * Private, and called only by bind after all fifteen lookups have returned views. No field can
     * be null, so callers can use them without null checks.
     */
    private ItemVipPriceForeverBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clForeverVip,
            @NonNull LinearLayout llFlagTime, @NonNull LinearLayout llForeverVipText,
            @NonNull TextView tvCouponObtain, @NonNull TextView tvCouponPrice,
            @NonNull TextView tvCouponPriceUnit, @NonNull TextView tvFlagTime,
            @NonNull TextView tvFlagUser, @NonNull TextView tvVipPrice,
            @NonNull TextView tvVipPriceBottom, @NonNull TextView tvVipText1,
            @NonNull TextView tvVipText2, @NonNull TextView tvVipText3,
            @NonNull TextView tvVipText4) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.clForeverVip = clForeverVip;
        this.llFlagTime = llFlagTime;
        this.llForeverVipText = llForeverVipText;
        this.tvCouponObtain = tvCouponObtain;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponPriceUnit = tvCouponPriceUnit;
        this.tvFlagTime = tvFlagTime;
        this.tvFlagUser = tvFlagUser;
        this.tvVipPrice = tvVipPrice;
        this.tvVipPriceBottom = tvVipPriceBottom;
        this.tvVipText1 = tvVipText1;
        this.tvVipText2 = tvVipText2;
        this.tvVipText3 = tvVipText3;
        this.tvVipText4 = tvVipText4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPriceForeverBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no parent-based layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPriceForeverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, whatever the caller asked for. This keeps the return
        // value as the inflated LinearLayout, which bind needs to cast.
        View root = inflater.inflate(R.layout.item_vip_price_forever, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException on
            // this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPriceForeverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each of the fifteen steps reassigns id before its lookup. A break therefore always
        // leaves id naming the step that failed, never an earlier id that had succeeded.
        missingId:
        {
            id = R.id.clCoupon;
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            // This lookup and the ll_forever_vip_text one use snake-case ids, while their fields
            // use camel case.
            id = R.id.cl_forever_vip;
            ConstraintLayout clForeverVip = ViewBindings.findChildViewById(rootView, id);
            if (clForeverVip == null) {
                break missingId;
            }

            id = R.id.llFlagTime;
            LinearLayout llFlagTime = ViewBindings.findChildViewById(rootView, id);
            if (llFlagTime == null) {
                break missingId;
            }

            id = R.id.ll_forever_vip_text;
            LinearLayout llForeverVipText = ViewBindings.findChildViewById(rootView, id);
            if (llForeverVipText == null) {
                break missingId;
            }

            id = R.id.tvCouponObtain;
            TextView tvCouponObtain = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponObtain == null) {
                break missingId;
            }

            id = R.id.tvCouponPrice;
            TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tvCouponPriceUnit;
            TextView tvCouponPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPriceUnit == null) {
                break missingId;
            }

            id = R.id.tvFlagTime;
            TextView tvFlagTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagTime == null) {
                break missingId;
            }

            id = R.id.tvFlagUser;
            TextView tvFlagUser = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagUser == null) {
                break missingId;
            }

            id = R.id.tvVipPrice;
            TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPrice == null) {
                break missingId;
            }

            id = R.id.tvVipPriceBottom;
            TextView tvVipPriceBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPriceBottom == null) {
                break missingId;
            }

            // If tvVipText1 through tvVipText4 were all missing, only R.id.tvVipText1 is reported;
            // the three after it are never looked up.
            id = R.id.tvVipText1;
            TextView tvVipText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVipText1 == null) {
                break missingId;
            }

            id = R.id.tvVipText2;
            TextView tvVipText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVipText2 == null) {
                break missingId;
            }

            id = R.id.tvVipText3;
            TextView tvVipText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvVipText3 == null) {
                break missingId;
            }

            id = R.id.tvVipText4;
            TextView tvVipText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvVipText4 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Moving an argument would put a
            // view into a field of the same type but the wrong name without any compile error,
            // because most of the arguments are TextViews.
            return new ItemVipPriceForeverBinding((LinearLayout) rootView, clCoupon, clForeverVip,
                    llFlagTime, llForeverVipText, tvCouponObtain, tvCouponPrice, tvCouponPriceUnit,
                    tvFlagTime, tvFlagUser, tvVipPrice, tvVipPriceBottom, tvVipText1, tvVipText2,
                    tvVipText3, tvVipText4);
        }
        // Reached only through a break, so id always holds a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
