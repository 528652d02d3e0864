/*
 * Shows one drawable per string key. Each lookup key is the string followed by a suffix from
 * AppUtils.obtainHelpTypeImageSuffix. The suffix is cached in a field on the first bind that gets
 * a non-empty value. The resource id comes from the map that AppUtils.buildHelpImageMap returns.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ItemHelpConnectStepImageBinding;
import com.pelraren.playmemorise.util.AppUtils;

import java.util.List;
import java.util.Map;

public class HelpConnectStepImageAdapter extends BaseMyAdapter<String> {

    //语言对应的图片后缀
    private String locale = "";

    public HelpConnectStepImageAdapter(Context context, List<String> mList) {
        super(context, R.layout.item_help_connect_step_image, mList);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemHelpConnectStepImageBinding binding = ItemHelpConnectStepImageBinding.bind(holder.itemView);

        // The suffix is fetched lazily and kept. If the fetch returns an empty string, the check
        // fails again and it is fetched on every bind.
        if (TextUtils.isEmpty(locale)) {
            locale = AppUtils.obtainHelpTypeImageSuffix();
        }

        // The map is requested on every bind, not stored in the adapter.
        Map<String, Integer> imgMap = AppUtils.buildHelpImageMap();

        // For a key k and suffix s, the lookup is on the concatenation k+s.
        Integer resId = imgMap.get(mList.get(position) + locale);
        // When no entry matches, nothing is set, so the ImageView keeps whatever image it already
        // held.
        if (resId != null) {
            binding.ivCover.setImageResource(resId.intValue());
        }
    }
}
