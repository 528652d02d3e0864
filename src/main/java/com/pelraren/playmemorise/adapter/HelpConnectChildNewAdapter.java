/*
 * Shows a help item's title and, when the item names an image, a bundled picture. The picture is
 * looked up by that name plus a locale suffix. Rows without an image name hide the picture.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectChildBinding;
import com.pelraren.playmemorise.util.AppUtils;

import java.util.List;

public class HelpConnectChildNewAdapter extends BaseMyAdapter<HelpConnectNewBean.ContentDTO.ListDTO> {
    /**
     * Empty means not yet fetched. After the first row with an image, the suffix from AppUtils is
     * reused for later binds.
     */
    private String locale = "";

    public HelpConnectChildNewAdapter(Context mContext, List<HelpConnectNewBean.ContentDTO.ListDTO> datas) {
        super(mContext, R.layout.item_help_connect_child, datas);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemHelpConnectChildBinding binding = ItemHelpConnectChildBinding.bind(holder.itemView);
        HelpConnectNewBean.ContentDTO.ListDTO bean = mList.get(position);
        binding.tvTitle.setText(bean.getTitle());
        if (TextUtils.isEmpty(bean.getImage())) {
            binding.ivImage.setVisibility(View.GONE);
        } else {
            binding.ivImage.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(locale)) {
                locale = AppUtils.obtainHelpTypeImageSuffix();
            }
            Integer imageRes =
                    AppUtils.buildHelpImageMap()
                            .get(bean.getImage() + locale);
            if (imageRes != null) {
                binding.ivImage.setImageResource(imageRes);
            }
        }
    }
}
