/*
 * Shows membership price plans in two row layouts: a plan with zero valid months uses the lifetime
 * layout, and every other plan uses the per-month layout. The lifetime row also shows a coupon
 * panel, a timer or user flag, and heading text parsed from the plan's JSON subMsg. One row is
 * selected by index. Tapping another row moves the selection, calls the subclass's selectJg with
 * that plan and redraws every row. setCouponInfo refreshes only row 0.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.VipDataBean;
import com.pelraren.playmemorise.bean.VipPrice;
import com.pelraren.playmemorise.databinding.ItemVipPriceBinding;
import com.pelraren.playmemorise.databinding.ItemVipPriceForeverBinding;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * @ClassName VipPriceAdapter
 * @Description vip价格选择
 */
public abstract class VipPriceAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference: setList clears and refills this same list, so the caller's list is
     * changed and must be mutable.
     */
    private final List<VipPrice> mList;
    private int currSelectPos = 0;
    private String couponPrice;
    private boolean isShowCoupon;

    /**
     * True unless the four-argument constructor supplies false; it picks between the timer and the
     * user flag on the lifetime row.
     */
    private boolean isShowTimer = true;

    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_FOREVER = 1;

    public VipPriceAdapter(Context context, List<VipPrice> lists, boolean isShowCoupon) {
        mContext = context;
        mList = lists;
        this.isShowCoupon = isShowCoupon;
    }

    public VipPriceAdapter(Context context, List<VipPrice> lists, boolean isShowCoupon, boolean isShowTimer) {
        mContext = context;
        mList = lists;
        this.isShowCoupon = isShowCoupon;
        this.isShowTimer = isShowTimer;
    }

    /**
     * A null or empty argument leaves the list empty.
     */
    public void setList(List<VipPrice> lists) {
        mList.clear();
        if (lists != null && !lists.isEmpty()) {
            mList.addAll(lists);
        }
        notifyDataSetChanged();
    }

    public void setList(List<VipPrice> lists, boolean isShowCoupon) {
        this.isShowCoupon = isShowCoupon;
        mList.clear();
        if (lists != null && !lists.isEmpty()) {
            mList.addAll(lists);
        }
        notifyDataSetChanged();
    }

    public List<VipPrice> getList() {
        return mList;
    }

    /**
     * Only row 0 is refreshed, so new coupon text appears on screen at once only when the lifetime
     * row sits at position 0.
     */
    public void setCouponInfo(String couponPrice) {
        this.couponPrice = couponPrice;
        if (mList.size() > 0) {
            notifyItemChanged(0);
        }
    }

    /**
     * Returns null when the selected index is outside the list, for example when the list is
     * empty.
     */
    public VipPrice getCurrSelect() {
        if (mList == null) {
            return null;
        }
        if (currSelectPos >= 0 && currSelectPos < mList.size())
            return mList.get(currSelectPos);
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Zero valid months marks a lifetime plan; any other value, negative included, uses the
        // default layout.
        if (mList.get(position).getValidMonth() == 0) {
            type = VIEW_TYPE_FOREVER;
        }
        return type;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = (viewType == VIEW_TYPE_FOREVER) ? LayoutInflater.from(mContext).inflate(R.layout.item_vip_price_forever, parent, false) :
                LayoutInflater.from(mContext).inflate(R.layout.item_vip_price, parent, false);
        return new DefaultViewHolder(view);
    }

    public abstract void selectJg(VipPrice jg);

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        final VipPrice vipPrice = mList.get(position);
        int type = getItemViewType(position);
        if(type == VIEW_TYPE_DEFAULT){
            final ItemVipPriceBinding binding = ItemVipPriceBinding.bind(holder.itemView);
            binding.tvVipTime.setText(String.format(Locale.getDefault(),LazyUtils.getString(R.string.expression_how_much_month_member),
                    vipPrice.getValidMonth()));
            // Keeps at most two decimals and drops trailing zeros: 12.0 shows "12", 12.5 shows
            // "12.5" and 9.999 rounds to "10".
            DecimalFormat df2 = new DecimalFormat("0.##");
            binding.tvTotalPrice.setText(df2.format(vipPrice.getPrice()));
            // One month shows "/" and the month text; 3 months shows "/3" followed by the month
            // text.
            if (vipPrice.getValidMonth() == 1) {
                binding.tvTotalUnit.setText(String.format("/%s", mContext.getString(R.string.text_month)));
            } else {
                binding.tvTotalUnit.setText(String.format(Locale.getDefault(), "/%d%s", vipPrice.getValidMonth(), mContext.getString(R.string.text_month)));
            }
            // Averages are set only for a positive month count; otherwise the average text is left
            // as it was.
            if (vipPrice.getValidMonth() > 0) {
                if (vipPrice.getValidMonth() == 1) {
                    // A one-month plan is averaged per day over 30 days: 9.9 / 30 = 0.33, shown as
                    // "$0.33" followed by the per-day text.
                    float eachPrice = vipPrice.getPrice() / 30.0F;
                    binding.tvVipPriceAverage.setText(String.format("$%s%s", df2.format(eachPrice), mContext.getString(R.string.text_day_avarage)));
                } else if (vipPrice.getValidMonth() > 1) {
                    // Longer plans are averaged per month: 29.9 over 3 months is 9.9667, shown as
                    // "$9.97".
                    float eachPrice = vipPrice.getPrice() / vipPrice.getValidMonth();
                    binding.tvVipPriceAverage.setText(String.format("$%s%s", df2.format(eachPrice), mContext.getString(R.string.text_month_avarage)));
                }
            }
        }else{
            final ItemVipPriceForeverBinding binding = ItemVipPriceForeverBinding.bind(holder.itemView);
            binding.clCoupon.setVisibility(isShowCoupon ?View.VISIBLE :View.GONE);
            // Exactly one of the timer block and the user flag is visible, chosen by isShowTimer.
            if(isShowTimer){
                binding.tvFlagUser.setVisibility(View.GONE);
                binding.llFlagTime.setVisibility(View.VISIBLE);
            }else{
                binding.tvFlagUser.setVisibility(View.VISIBLE);
                binding.llFlagTime.setVisibility(View.GONE);
            }
            binding.tvVipText1.setTypeface(TypefaceHelper.getInstance().getAliBold());
            binding.tvVipText2.setTypeface(TypefaceHelper.getInstance().getAliBold());
            binding.tvCouponPriceUnit.setTypeface(TypefaceHelper.getInstance().getAliBold());
            binding.tvCouponPrice.setTypeface(TypefaceHelper.getInstance().getAliBold());



            DecimalFormat df2 = new DecimalFormat("0.##");
            binding.tvVipPrice.setText(df2.format(vipPrice.getPrice()));
            // The bottom price line is hidden, although its text is still filled in.
            binding.tvVipPriceBottom.setVisibility(View.GONE);
            binding.tvVipPriceBottom.setText(String.format(Locale.getDefault(), mContext.getString(R.string.expression_how_money_lifelong), df2.format(vipPrice.getPrice())));

            // couponPrice is null until setCouponInfo runs.
            binding.tvCouponPrice.setText(couponPrice);
            // The label and its right margin (28dp or 20dp) depend on a boolean stored under this
            // preference key, which is false by default.
            if(SharedPrefUtil.getBoolean("is_yet_show_vip_coupon_pop", false)){
                binding.tvCouponObtain.setText(R.string.vip_yet_obtain);
                LazyUtils.adjustMarginRight(binding.tvCouponObtain, LazyUtils.dp2px(28.0F));
            }else{
                binding.tvCouponObtain.setText(LazyUtils.getString(R.string.vip_now_obtain));
                LazyUtils.adjustMarginRight(binding.tvCouponObtain, LazyUtils.dp2px(20.0F));
            }
            // subMsg holds JSON for VipDataBean; title1 fills the first heading and, followed by
            // "仅需", the fourth, and title4 fills the third. An empty subMsg leaves these texts as
            // they were.
            String text = vipPrice.getSubMsg();
            if(!TextUtils.isEmpty(text)){
                VipDataBean vipDataBean = GsonUtils.fromJson(text, VipDataBean.class);
                binding.tvVipText1.setText(vipDataBean.title1);
                binding.tvVipText3.setText(vipDataBean.title4);
                binding.tvVipText4.setText(vipDataBean.title1 + "仅需");
            }
        }
        holder.itemView.setSelected(position == currSelectPos);
        holder.itemView.setOnClickListener(view -> {
            // A tap on the row that is already selected does nothing. Otherwise the index is
            // updated before selectJg runs, so getCurrSelect already returns the new plan inside
            // the callback.
            if (currSelectPos != holder.getBindingAdapterPosition()) {
                currSelectPos = holder.getBindingAdapterPosition();
                selectJg(vipPrice);
                // A full redraw is needed because both the old row and the new row change their
                // selected state.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
