/*
 * Shows help note entries, each with a rich-text title from AppUtils.buildHelpRichText. An entry
 * that names an image also gets a bundled cover picture, chosen by that name plus a locale suffix.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectNoteBinding;
import com.pelraren.playmemorise.util.AppUtils;

import java.util.List;

public class HelpConnectNoteAdapter extends BaseMyAdapter<HelpConnectNewBean.ContentDTO.NoteDTO.ListDTO> {
    /**
     * Stays empty until the first row with an image asks AppUtils for the suffix. It is then
     * reused for every later bind of this adapter.
     */
    private String locale = "";

    public HelpConnectNoteAdapter(Context mContext, List<HelpConnectNewBean.ContentDTO.NoteDTO.ListDTO> datas) {
        super(mContext, R.layout.item_help_connect_note, datas);
    }

    @Override
    void onCreateViewHolder(View view) {

    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemHelpConnectNoteBinding binding = ItemHelpConnectNoteBinding.bind(holder.itemView);
        HelpConnectNewBean.ContentDTO.NoteDTO.ListDTO bean = mList.get(position);
        binding.tvTitle.setText(AppUtils.buildHelpRichText(bean.getTitle()));
        // Rows without an image name hide the cover. With a name, the cover is shown even if the
        // suffixed key is not in the map, and in that case no new resource is set.
        if (TextUtils.isEmpty(bean.getImage())) {
            binding.ivCover.setVisibility(View.GONE);
        } else {
            binding.ivCover.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(locale)) {
                locale = AppUtils.obtainHelpTypeImageSuffix();
            }
            Integer imageRes =
                    AppUtils.buildHelpImageMap()
                            .get(bean.getImage() + locale);
            if (imageRes != null) {
                binding.ivCover.setImageResource(imageRes);
            }
        }
    }
}
