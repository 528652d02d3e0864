/*
 * Search screen that shows saved search history while the query box is empty, and shows three
 * result pages under fixed tabs once a query is submitted. History is stored as a JSON string list
 * in shared preferences under mHistorySPKey. It is mirrored in the history field and in the tag
 * adapter. The keyboard search action and the search button save the trimmed query and call
 * getData, which rebuilds the pager for the box text. Tapping a history tag runs getData without
 * saving anything. Emptying the box switches back to the history view. start launches the screen
 * from a callback given to LazyUtils.isNetConnectedByRequest.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.KeyboardUtils;
import com.camera.playme.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.databinding.ActivityCourseSearchBinding;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.adapter.SearchHistoryTagAdapter;
import com.belbeto.videolibray.fragment.CourseSearchFragment;
import com.belbeto.videolibray.popup.CommonConfirmPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchActivity extends BaseViewBindingActivity<ActivityCourseSearchBinding> {
    /**
     * Index i labels page i. bindViewPage adds fragments in the matching order: "video",
     * "imageText", "article".
     */
    private final String[] mTabTitleList = new String[]{"视频", "专题", "文章"};

    private SearchHistoryTagAdapter historyAdapter;
    private List<String> history = new ArrayList<>();
    private final String mHistorySPKey = "sp_key_search_default";
    /**
     * The last non-empty box text passed to getData; bindViewPage gives it to all three fragments.
     */
    private String mKeyword = "";
    /**
     * Both the callback and the mediator are kept so the next bindViewPage can unregister and
     * detach them before binding a new adapter.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;
    private TabLayoutMediator mTabLayoutMediator;

    public static void start(Context context, String key) {
        LazyUtils.isNetConnectedByRequest(context, () -> {
            Intent intent = new Intent(context, CourseSearchActivity.class);
            intent.putExtra("key", key);
            context.startActivity(intent);
        });
    }

    @Override
    public void initView() {
        KeyboardUtils.showSoftInput();

        setStatusBarTextColor(false);
        String key = getIntent().getStringExtra("key");
        // The key is set before the text watcher below is attached, so this setText does not run
        // the watcher. The cursor goes to the end, and initData then sees non-empty text and
        // searches at once.
        if (key != null) {
            binding.etSearch.setText(key);
            binding.etSearch.setSelection(key.length());
        }

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.etSearch.requestFocus();

        binding.etSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchLogic();
            }
            // Returning false leaves the event unconsumed even after a search.
            return false;
        });

        binding.tvSearch.setOnClickListener(v -> {
            searchLogic();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box is empty, history is reloaded from preferences, replacing the
                // field, and the results and the clear button are hidden. The history block shows
                // only if the list is non-empty. Non-empty text only shows the clear button;
                // results stay unchanged until the next submit.
                if (TextUtils.isEmpty(editable)) {
                    String history = SharedPrefUtil.getHistory(mHistorySPKey);
                    if (TextUtils.isEmpty(history)) {
                        CourseSearchActivity.this.history = new ArrayList<>();
                    } else {
                        CourseSearchActivity.this.history = GsonUtils.fromJsonList(history, String.class);
                    }
                    historyAdapter.setList(CourseSearchActivity.this.history);
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.btClose.setVisibility(View.GONE);

                    if (CourseSearchActivity.this.history.size() == 0) {
                        binding.llHistory.setVisibility(View.GONE);
                    } else {
                        binding.llHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.btClose.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter is created after the watcher is attached, but before any user edit can run
        // the watcher's empty branch, which uses it.
        historyAdapter = new SearchHistoryTagAdapter(new ArrayList<>());

        // Puts the tapped entry in the box and searches without saving history again. setText
        // first runs the watcher's non-empty branch.
        binding.tflHistory.setOnTagClickListener((view, position, parent) -> {
            binding.etSearch.setText(historyAdapter.getData().get(position));
            binding.etSearch.setSelection(historyAdapter.getData().get(position).length());
            KeyboardUtils.hideSoftInput(binding.etSearch);
            getData();
            return false;
        });

        binding.tflHistory.setAdapter(historyAdapter);

        // Emptying the box runs the watcher, which brings back the history view.
        binding.btClose.setOnClickListener(v -> {
            binding.etSearch.setText("");
        });

        LazyUtils.expandViewTouchDelegate12(binding.btClear);

        binding.btClear.setOnClickListener(v -> {
            LogUtils.showLog("btClear onClick");
            KeyboardUtils.hideSoftInput(binding.etSearch);
            // Only onConfirm is overridden here. It wipes the stored JSON, the adapter, the
            // in-memory list, and hides the history block.
            CommonConfirmPopup popup = new CommonConfirmPopup(mActivity, "温馨提示", "您确认要删除历史搜索记录吗？") {
                @Override
                public void onConfirm() {
                    SharedPrefUtil.clearHistory(mHistorySPKey);
                    historyAdapter.setList(new ArrayList<>());
                    binding.llHistory.setVisibility(View.GONE);
                    history.clear();
                }
            };
            popup.showPopupWindow();
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabSelected");
                bindTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabUnselected");
                bindTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabReselected");
            }
        });
    }

    private void bindTabView(TabLayout.Tab tab, boolean checked) {
        bindTabView(tab, null, checked);
    }

    /**
     * Only colour, size and weight change: 16sp bold #FFFFFF when selected, and 14sp normal
     * #E0E0E0 otherwise. Tabs without a custom view are skipped.
     */
    private void bindTabView(TabLayout.Tab tab, String title, boolean checked) {
        View view = tab.getCustomView();
        if (view != null) {
            final TextView textView = view.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
            textView.setTextColor(Color.parseColor(checked ? "#FFFFFF" : "#E0E0E0"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, checked ? 16f : 14f);
            textView.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void searchLogic() {
        // Only the history entry is trimmed; getData reads the box text again as it is.
        // Whitespace-only input saves nothing but still searches, because that text is not empty.
        String key = binding.etSearch.getText().toString().trim();
        saveSearchHistory(key);
        KeyboardUtils.hideSoftInput(binding.etSearch);
        getData();
    }

    /**
     * 保存搜索历史记录
     *
     * @param key 搜索内容
     */
    private void saveSearchHistory(String key) {
        // An empty key is ignored. An exact duplicate is neither added nor moved, and a new key
        // goes to the front before the whole list is rewritten as JSON. For example, [b, a] plus
        // "c" gives [c, b, a], and plus "a" leaves it unchanged.
        if (TextUtils.isEmpty(key)) return;
        boolean isCanHistroy = true;
        for (String s : history) {
            if (s.equals(key)) {
                isCanHistroy = false;
                break;
            }
        }
        if (isCanHistroy) {
            history.add(0, key);
            SharedPrefUtil.saveHistory(mHistorySPKey, GsonUtils.toJson(history));
            historyAdapter.setList(history);
        }
    }

    @Override
    public void initData() {
        // History is loaded here. If the box was prefilled from the intent, a search runs instead
        // of showing the history list.
        history = new ArrayList<>();
        String str = SharedPrefUtil.getHistory(mHistorySPKey);
        if (!TextUtils.isEmpty(str)) {
            history.addAll(GsonUtils.fromJsonList(str, String.class));
        }

        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            historyAdapter.setList(history);
            if (history.size() > 0) {
                binding.llHistory.setVisibility(View.VISIBLE);
            }
        } else {
            binding.btClose.setVisibility(View.VISIBLE);
            getData();
        }
    }

    private void getData() {
        final String s = binding.etSearch.getText().toString();
        // An empty box does nothing. Otherwise the screen switches from history to results and
        // rebuilds all three pages for the new keyword.
        if (TextUtils.isEmpty(s)) return;
        mKeyword = s;
        binding.llHistory.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        bindViewPage();
    }

    private void bindViewPage() {
        // Each search creates three new fragments and a new adapter.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(CourseSearchFragment.newInstance(mKeyword, "video"));
        mFragmentList.add(CourseSearchFragment.newInstance(mKeyword, "imageText"));
        mFragmentList.add(CourseSearchFragment.newInstance(mKeyword, "article"));
        binding.viewPager.setUserInputEnabled(true);
        // The old mediator and callback are removed before the new adapter is set. This way tabs
        // are regenerated only by the new mediator, and page callbacks do not pile up across
        // searches.
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
        }
        if (mPageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, mFragmentList));
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);

        // Attaching regenerates the three tabs with custom views, with tab 0 styled as selected.
        mTabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_tab_course);
            bindTabView(tab, mTabTitleList[position], position == 0 ? true : false);
        });
        mTabLayoutMediator.attach();
    }
}
