/*
 * Shows membership price plans in two layouts, with zero valid months choosing the lifetime
 * layout, and keeps the same tap-to-select flow as VipPriceAdapter: a new index, a selectJg call
 * with the plan, then a full redraw. Unlike that adapter, it shows prices through getPriceInt,
 * prefixes averages with ￥, and has no coupon panel, timer flag or subMsg text.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.VipPrice;
import com.pelraren.playmemorise.databinding.ItemVipPriceBinding;
import com.pelraren.playmemorise.databinding.ItemVipPriceForeverBinding;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * @ClassName VipPriceCouponAdapter
 * @Description vip价格选择
 */
public abstract class VipPriceCouponAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference: setList clears and refills the caller's list in place, so that list must
     * be mutable.
     */
    private final List<VipPrice> mList;
    private int currSelectPos = 0;

    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_FOREVER = 1;

    public VipPriceCouponAdapter(Context context, List<VipPrice> lists) {
        mContext = context;
        mList = lists;
    }

    public void setList(List<VipPrice> lists) {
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
     * Returns null when the selected index falls outside the list, for example after setList with
     * an empty list.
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
        // Only a month count of exactly zero gives the lifetime layout.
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
            // The total comes from getPriceInt, while the averages below are computed from
            // getPrice.
            binding.tvTotalPrice.setText(vipPrice.getPriceInt());
            if (vipPrice.getValidMonth() == 1) {
                binding.tvTotalUnit.setText(String.format("/%s", mContext.getString(R.string.text_month)));
            } else {
                binding.tvTotalUnit.setText(String.format(Locale.getDefault(), "/%d%s", vipPrice.getValidMonth(), mContext.getString(R.string.text_month)));
            }
            // Averages are set only for a positive month count; otherwise the average text keeps
            // its previous value.
            if (vipPrice.getValidMonth() > 0) {
                DecimalFormat df2 = new DecimalFormat("0.##");
                if (vipPrice.getValidMonth() == 1) {
                    // A one-month plan is averaged per day over 30 days: 30 / 30 = 1, shown as
                    // "￥1" followed by the per-day text.
                    float eachPrice = vipPrice.getPrice() / 30.0F;
                    binding.tvVipPriceAverage.setText(String.format("￥%s%s", df2.format(eachPrice), mContext.getString(R.string.text_day_avarage)));
                } else if (vipPrice.getValidMonth() > 1) {
                    // Longer plans are divided by the month count: 60 over 12 months is 5, shown
                    // as "￥5" followed by the per-month text.
                    float eachPrice = vipPrice.getPrice() / vipPrice.getValidMonth();
                    binding.tvVipPriceAverage.setText(String.format("￥%s%s", df2.format(eachPrice), mContext.getString(R.string.text_month_avarage)));
                }
            }
        }else{
            final ItemVipPriceForeverBinding binding = ItemVipPriceForeverBinding.bind(holder.itemView);
            binding.tvVipText1.setTypeface(TypefaceHelper.getInstance().getAliBold());
            binding.tvVipText2.setTypeface(TypefaceHelper.getInstance().getAliBold());
            binding.tvVipPrice.setText(vipPrice.getPriceInt());
            // The bottom line's visibility is not changed here, so it follows the lifetime
            // layout's own setting.
            binding.tvVipPriceBottom.setText(String.format(Locale.getDefault(), mContext.getString(R.string.expression_how_money_lifelong), vipPrice.getPriceInt()));
        }
        holder.itemView.setSelected(position == currSelectPos);
        holder.itemView.setOnClickListener(view -> {
            // A repeat tap on the selected row is ignored. Otherwise the index updates before
            // selectJg, and the full redraw moves the highlight from the old row to the new one.
            if (currSelectPos != holder.getBindingAdapterPosition()) {
                currSelectPos = holder.getBindingAdapterPosition();
                selectJg(vipPrice);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
