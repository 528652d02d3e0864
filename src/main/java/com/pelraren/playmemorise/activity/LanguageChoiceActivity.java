/*
 * Lets the user pick one of eleven display languages from a list and saves the choice. initView
 * builds the list, reads the stored code under key_language_user_choice (0 when none is stored)
 * and marks the matching row. Row clicks keep one row selected and update the save button's
 * selected state. Saving compares the selected code with the code read at startup. Only when they
 * differ does it store the new code and relaunch MainActivity in a cleared task.
 */
package com.pelraren.playmemorise.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.adapter.LanguageChoiceAdapter;
import com.pelraren.playmemorise.bean.LanguageBean;
import com.pelraren.playmemorise.databinding.ActivityLanguageChoiceBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class LanguageChoiceActivity extends BaseViewBindingActivity<ActivityLanguageChoiceBinding> {
    private LanguageChoiceAdapter languageChoiceAdapter;
    /**
     * Code read from preferences when the screen opens. Both the save button state and the save
     * check compare against it, and it is not updated after a click.
     */
    private int mInitChoiceLanguage;


    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, LanguageChoiceActivity.class));
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);

        binding.btSave.setSelected(true);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btSave.setOnClickListener(v -> onSaveLanguage());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        languageChoiceAdapter = new LanguageChoiceAdapter(mActivity, buildLanguageList());
        languageChoiceAdapter.setOnItemClickDataListener((view, position, data) -> {
            // Clearing every row first keeps at most one row selected, which
            // getCurrentSelectedLanguageCode relies on when it returns the first selected row.
            for (LanguageBean languageBean : languageChoiceAdapter.getData()) {
                languageBean.setSelected(false);
            }
            languageChoiceAdapter.getData().get(position).setSelected(true);
            languageChoiceAdapter.notifyDataSetChanged();
            onUserSelectEventListener(position);
        });
        binding.recyclerView.setAdapter(languageChoiceAdapter);
        // Codes in the list start at 1, so the default 0 matches no row and nothing is marked
        // until the user picks one.
        mInitChoiceLanguage = SharedPrefUtil.getInt("key_language_user_choice", 0);
        bindSelectedLanguage(mInitChoiceLanguage);
    }

    @Override
    public void initData() {
    }

    private void bindSelectedLanguage(int saveLanguageCode) {
        if (languageChoiceAdapter == null) return;
        for (LanguageBean languageBean : languageChoiceAdapter.getData()) {
            languageBean.setSelected(languageBean.getNameCode() == saveLanguageCode);
        }
        languageChoiceAdapter.notifyDataSetChanged();
    }

    private void onUserSelectEventListener(int position) {
        int currentChoiceLanguageState = getCurrentChoiceLanguageState(position);
        // The button is selected only while the clicked code equals the stored one. For example,
        // with 2 stored, clicking row 1 (code 2) selects it and clicking row 0 (code 1) clears it.
        binding.btSave.setSelected(currentChoiceLanguageState == mInitChoiceLanguage);
    }

    private void onSaveLanguage() {
        int currentSelectedLanguageCode = getCurrentSelectedLanguageCode();
        // This also covers an empty selection: the fallback 0 equals the default 0, so nothing is
        // saved.
        if (currentSelectedLanguageCode == mInitChoiceLanguage) {
            LogUtils.showLog("不必处理");
            return;
        }

        // The code is written before the relaunch, so it is already stored when MainActivity
        // starts.
        SharedPrefUtil.saveInt("key_language_user_choice", currentSelectedLanguageCode);

        //重启APP
        startMain();

    }


    /*
     * 描述：获取用户选中的语言code
     */
    private int getCurrentSelectedLanguageCode() {
        // Returns the first selected row's code, or 0 when the adapter is missing or no row is
        // selected.
        if (languageChoiceAdapter == null) return 0;

        List<LanguageBean> data = languageChoiceAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                return data.get(i).getNameCode();
            }
        }

        return 0;
    }

    /*
     * 描述：重启APP
     */
    private void startMain() {
        Intent mStartActivity = new Intent(mActivity, MainActivity.class);
        // CLEAR_TASK with NEW_TASK discards the current task, so MainActivity starts alone in a
        // fresh task; finish() ends this instance too.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        finish();
    }

    /*
     * 描述：获取当前选择语言的标签code
     */
    private int getCurrentChoiceLanguageState(int position) {
        int nameCode = 0;
        if (languageChoiceAdapter != null) {
            nameCode = languageChoiceAdapter.getData().get(position).getNameCode();
        }

        return nameCode;
    }

    /**
     * Codes run 1 to 11 in list order, so a row's code is its position plus one.
     */
    private List<LanguageBean> buildLanguageList() {
        List<LanguageBean> languageBeanList = new ArrayList<>();
        languageBeanList.add(new LanguageBean("English", 1));
        languageBeanList.add(new LanguageBean("简体中文", 2));
        languageBeanList.add(new LanguageBean("繁體中文", 3));
        languageBeanList.add(new LanguageBean("Deutsch", 4));
        languageBeanList.add(new LanguageBean("Español", 5));
        languageBeanList.add(new LanguageBean("Français", 6));
        languageBeanList.add(new LanguageBean("Italiano", 7));
        languageBeanList.add(new LanguageBean("日本語", 8));
        languageBeanList.add(new LanguageBean("한국인", 9));
        languageBeanList.add(new LanguageBean("Português", 10));
        languageBeanList.add(new LanguageBean("Русский", 11));
        return languageBeanList;
    }
}
