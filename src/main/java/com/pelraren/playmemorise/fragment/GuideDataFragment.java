/*
 * Guide page that lists the children of one GuideDataBean.ListBean as choices and sends the chosen
 * pair of ids to the hosting SplashActivity. The index given to the constructor picks the header
 * image and decides where the jump button leads. Picking an item marks it in the adapter, turns
 * the jump button blue and starts its pulse. Until something is picked, jump only shows a toast,
 * while skip always calls setQd.
 */
package com.pelraren.playmemorise.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.SplashActivity;
import com.pelraren.playmemorise.adapter.GuideSelectAdapter;
import com.pelraren.playmemorise.bean.GuideDataBean;
import com.pelraren.playmemorise.databinding.FragmentGuide2Binding;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

public class GuideDataFragment extends BaseViewBindingFragment<FragmentGuide2Binding> {
    GuideSelectAdapter selectAdapter;
    /**
     * Page position: 0 and 1 each select a header image and a next step, and other values get
     * neither.
     */
    int index;
    GuideDataBean.ListBean listBean;

    public GuideDataFragment(int index, GuideDataBean.ListBean listBean) {
        this.index = index;
        this.listBean = listBean;
    }

    @Override
    public void initView(View contentView) {

        if (index == 0) {
            binding.ivTopBg.setImageResource(R.mipmap.guide_sc1);
        } else if (index == 1) {
            binding.ivTopBg.setImageResource(R.mipmap.guide_sc2);
        }

        binding.btJump.setOnClickListener(v -> {
            // A select index of -1 means nothing is picked yet. The ids reach setGuideType as
            // strings, so list id 3 and child id 7 become "3" and "7".
            if (selectAdapter != null && selectAdapter.getSelectIndex() != -1) {
                ((SplashActivity) getActivity()).setGuideType(listBean.getId() + "", selectAdapter.getData().get(selectAdapter.getSelectIndex()).getId() + "");
                //根据指引类型转发
                if (LazyUtils.isPayState()) {
                    ((SplashActivity) getActivity()).setQd();
                } else {
                    // Without pay state, page 0 moves to the next guide step and page 1 ends the
                    // guide by recording it and opening the main screen. Any other index stops
                    // after setGuideType.
                    if (index == 0) {
                        ((SplashActivity) getActivity()).setQd();
                    } else if (index == 1) {
                        //记录信息并跳转进入首页
                        ((SplashActivity) mActivity).addGuideRecord();
                        ((SplashActivity) mActivity).startMainActivity();
                    }
                }
            } else {// 请选择内容
                ToastUtil.showToast("请选择内容");
            }

        });

        binding.btSkip.setOnClickListener(view -> {
            ((SplashActivity) getActivity()).setQd();
        });
        selectAdapter = new GuideSelectAdapter();
        binding.rvType.setAdapter(selectAdapter);
        binding.rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        selectAdapter.setList(listBean.getChildren());
        binding.tvTitle.setText(listBean.getTitle());
        // Notifying the whole data set lets the adapter redraw both the old and the new selection.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectAdapter.setSelectIndex(position);
            selectAdapter.notifyDataSetChanged();

            // The blue fill shows the button is usable now that a choice exists. Each item click
            // posts one more pulse animation.
            binding.btJump.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#5887FF"))
                    .setSolidPressedColor(Color.parseColor("#CC5887FF"))
                    .intoBackground();

            binding.btJump.post(() -> YoYo.with(Techniques.Pulse)
                    .delay(300)
                    .repeat(YoYo.INFINITE)
                    .playOn(binding.btJump));
        });

    }

    @Override
    public void initData() {

    }
}
