/*
 * Shows help sections as collapsible groups in two row layouts. Sections with a non-empty sub-list
 * use the normal layout with one nested list. Sections whose sub-list is empty use the remote
 * layout with step, note and problem lists. Each section's expand state lives in the bean's
 * display state, so tapping a group changes the bean and rebinds that row. Nested lists get their
 * layout manager and spacing once, when the row is created, and a new child adapter on every bind.
 */
package com.pelraren.playmemorise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.HelpConnectNewBean;
import com.pelraren.playmemorise.databinding.ItemHelpConnectBinding;
import com.pelraren.playmemorise.databinding.ItemHelpConnectRemoteBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

/**
 * 帮助内容适配器，按是否包含子列表分为普通和远程两种类型
 */
public class HelpConnectNewAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    private final Context mContext;
    /**
     * Holds the caller's list object itself, which setList clears and refills in place.
     */
    private final List<HelpConnectNewBean.ContentDTO> mList;

    public HelpConnectNewAdapter(Context mContext, List<HelpConnectNewBean.ContentDTO> datas) {
        this.mContext = mContext;
        this.mList = datas;
    }

    public void setList(List<HelpConnectNewBean.ContentDTO> list) {
        mList.clear();

        if (null != list && !list.isEmpty()) {
            // 相当于复制
            mList.addAll(list);
        }
        // A null or empty argument leaves no rows.
        notifyDataSetChanged();
    }

    // 定义两种item的类型
    private static final int VIEW_TYPE_NORMAL = 0;
    /**
     * The view type only picks the layout. onBindViewHolder recomputes it from the position rather
     * than reading it from the holder.
     */
    private static final int VIEW_TYPE_REMOTE = 1;

    // 重写getItemViewType方法，根据条件返回不同的item类型常量
    @Override
    public int getItemViewType(int position) {
        // list中没有item
        return mList.get(position).getList().isEmpty() ?
                VIEW_TYPE_REMOTE : VIEW_TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Layout managers and decorations are added only here. Adding a decoration on each bind
        // would stack spacing every time a row is recycled.
        if (viewType == VIEW_TYPE_NORMAL) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_help_connect, parent, false);
            final ItemHelpConnectBinding binding = ItemHelpConnectBinding.bind(view);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
            binding.rvContent.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20)));
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_help_connect_remote, parent, false);
            final ItemHelpConnectRemoteBinding binding = ItemHelpConnectRemoteBinding.bind(view);
            binding.rvStep.setLayoutManager(new LinearLayoutManager(mContext));
            binding.rvStep.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(25)));
            binding.rvNote.setLayoutManager(new LinearLayoutManager(mContext));
            binding.rvNote.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20)));
            binding.rvProblem.setLayoutManager(new LinearLayoutManager(mContext));
            binding.rvProblem.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(20)));
        }
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            ItemHelpConnectBinding binding = ItemHelpConnectBinding.bind(holder.itemView);
            HelpConnectNewBean.ContentDTO bean = mList.get(position);
            // State 0 hides the content. State 2 shows it fully and marks the group selected.
            // State 1 shows it partly. Any other value leaves these views as an earlier bind set
            // them.
            switch (bean.getDisplayState()) {
                case 0:
                    binding.tvGroup.setSelected(false);
                    binding.llContent.setVisibility(View.GONE);
                    break;
                case 1: // 部分展示子标题，后面有全部展开按钮
                    binding.tvGroup.setSelected(false);
                    binding.llContent.setVisibility(View.VISIBLE);
                    // In state 1, only the first section hides its list behind the expand-all bar.
                    // Later sections in state 1 show the list directly, but the group stays
                    // unselected.
                    if (position == 0) {
                        binding.llExpandAll.setVisibility(View.VISIBLE);
                        binding.rvContent.setVisibility(View.GONE);
                    } else { // 非第一条数据，直接展示
                        binding.llExpandAll.setVisibility(View.GONE);
                        binding.rvContent.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    binding.tvGroup.setSelected(true);
                    binding.llContent.setVisibility(View.VISIBLE);
                    binding.llExpandAll.setVisibility(View.GONE);
                    binding.rvContent.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            binding.tvGroup.setText(bean.getGroup());

            // Title, header and content each hide when empty, so a recycled row does not keep
            // another section's text.
            if (TextUtils.isEmpty(bean.getTitle())) {
                binding.tvTitle.setVisibility(View.GONE);
            } else {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(bean.getTitle());
            }
            if (TextUtils.isEmpty(bean.getHeader())) {
                binding.tvHead.setVisibility(View.GONE);
            } else {
                binding.tvHead.setVisibility(View.VISIBLE);
                binding.tvHead.setText(bean.getHeader());
            }
            if (TextUtils.isEmpty(bean.getContent())) {
                binding.tvContent.setVisibility(View.GONE);
            } else {
                binding.tvContent.setVisibility(View.VISIBLE);
                binding.tvContent.setText(bean.getContent());
            }
            // 列表展示
            binding.rvContent.setAdapter(new HelpConnectChildNewAdapter(mContext, bean.getList()));
            // 点击分组，切换收起和展开
            binding.tvGroup.setOnClickListener(v -> {
                // Tapping switches between expanded (2) and collapsed (0), and state 1 goes to 2.
                // For example, repeated taps give 1 → 2 → 0 → 2. The row refreshed is the position
                // captured at bind time.
                if (bean.getDisplayState() == 2) {
                    bean.setDisplayState(0);
                } else {
                    bean.setDisplayState(2);
                }
                notifyItemChanged(position);
            });
            // 展开所有
            binding.llExpandAll.setOnClickListener(v -> {
                // Expand-all always jumps to state 2, and the rebind then hides the bar.
                bean.setDisplayState(2);
                notifyItemChanged(position);
            });

        } else {
            ItemHelpConnectRemoteBinding binding = ItemHelpConnectRemoteBinding.bind(holder.itemView);
            HelpConnectNewBean.ContentDTO bean = mList.get(position);
            // Remote rows handle only states 0 and 2.
            switch (bean.getDisplayState()) {
                case 0:
                    binding.tvGroup.setSelected(false);
                    binding.llContent.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.tvGroup.setSelected(true);
                    binding.llContent.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            binding.tvGroup.setText(bean.getGroup());
            binding.rvStep.setAdapter(new HelpConnectStepAdapter(mContext, bean.getStepList()));

            // getNote and getProblem must be non-null here. Their titles head the nested note and
            // problem lists.
            binding.tvNote.setText(bean.getNote().getTitle());
            binding.rvNote.setAdapter(new HelpConnectNoteAdapter(mContext, bean.getNote().getList()));

            binding.tvProblem.setText(bean.getProblem().getTitle());
            binding.rvProblem.setAdapter(new HelpConnectProblemAdapter(mContext, bean.getProblem().getContentList()));

            // 点击分组，切换收起和展开
            binding.tvGroup.setOnClickListener(v -> {
                if (bean.getDisplayState() == 2) {
                    bean.setDisplayState(0);
                } else {
                    bean.setDisplayState(2);
                }
                notifyItemChanged(position);
            });
        }
    }
}
