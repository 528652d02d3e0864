/*
 * Binds the item_vip_price layout to typed fields: a ShapeRelativeLayout root, one LinearLayout
 * and four TextViews. The inflate overloads inflate the layout, optionally add the root to a
 * parent, and delegate to bind. bind looks up each required id in turn and throws
 * NullPointerException on the first one absent. Otherwise it passes all five children to the
 * private constructor.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelraren.playmemorise.R;

/**
 *  VIP 价格条目
 */
public final class ItemVipPriceBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootView;

    /**
     * The field is named in camel case, but the view it holds is found under the snake-case id
     * ll_total. The same mapping applies to tvTotalPrice (tv_total_price) and tvTotalUnit
     * (tv_total_unit).
     */
    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTotalUnit;

    @NonNull
    public final TextView tvVipPriceAverage;

    @NonNull
    public final TextView tvVipTime;

    /**
     * Reached only from bind once all five lookups succeed, so every field is non-null afterwards.
     */
    private ItemVipPriceBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull LinearLayout llTotal, @NonNull TextView tvTotalPrice,
            @NonNull TextView tvTotalUnit, @NonNull TextView tvVipPriceAverage,
            @NonNull TextView tvVipTime) {
        this.rootView = rootView;
        this.llTotal = llTotal;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalUnit = tvTotalUnit;
        this.tvVipPriceAverage = tvVipPriceAverage;
        this.tvVipTime = tvVipTime;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here; the root is added to it
        // solely by the addView call below.
        View root = inflater.inflate(R.layout.item_vip_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPriceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Ids are checked in declaration order. When both ll_total and tvVipTime are missing,
            // id still holds R.id.ll_total at the break, and only that id is named in the
            // exception.
            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_unit;
            TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalUnit == null) {
                break missingId;
            }

            // This id and tvVipTime keep camel case in the resource, unlike the three snake-case
            // ids above; the lookup uses them exactly as written.
            id = R.id.tvVipPriceAverage;
            TextView tvVipPriceAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPriceAverage == null) {
                break missingId;
            }

            id = R.id.tvVipTime;
            TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTime == null) {
                break missingId;
            }

            // The root must be a ShapeRelativeLayout or the cast throws ClassCastException.
            return new ItemVipPriceBinding((ShapeRelativeLayout) rootView, llTotal, tvTotalPrice,
                    tvTotalUnit, tvVipPriceAverage, tvVipTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
