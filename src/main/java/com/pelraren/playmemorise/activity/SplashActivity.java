/*
 * Startup screen that loads the remote configuration and then gates entry to MainActivity behind a
 * stored privacy-agreement flag. Every outcome of the config request (failure, null body or
 * success) reaches the same gate. Until the user agrees, an agreement dialog is shown and
 * MyApplication.initSdk is not called. The class also holds a guide pager: index mirrors the
 * selected page, setQd advances it, and typeIds gathers the choices that addGuideRecord uploads as
 * JSON.
 */
package com.pelraren.playmemorise.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelraren.playmemorise.MyApplication;
import com.pelraren.playmemorise.adapter.FragmentAdapter;
import com.pelraren.playmemorise.bean.ConfigBean;
import com.pelraren.playmemorise.bean.CouponBean;
import com.pelraren.playmemorise.bean.GuideDataBean;
import com.pelraren.playmemorise.databinding.ActivitySplashBinding;
import com.pelraren.playmemorise.fragment.Guide1Fragment;
import com.pelraren.playmemorise.fragment.GuideDataFragment;
import com.pelraren.playmemorise.fragment.GuideVipFragment;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.YhxyUserAgreeDialog;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.NavigationBarUtil;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {
    ConfigBean mConfigBean;
    YhxyUserAgreeDialog popup;
    /**
     * Kept equal to the pager's selected page by the callback in startGuide and bumped by setQd.
     */
    private int index;
    /**
     * Each setGuideType call appends one map; duplicates are kept and the list is never cleared.
     */
    List<Map<String, String>> typeIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system sets this flag when a launch only brings an existing task forward. Finishing
        // here stops a second splash from stacking on a running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        if (NavigationBarUtil.checkDeviceHasNavigationBar(this)) {
            //导航栏目高度
            int navigationBarHeight = NavigationBarUtil.getNavigationBarHeight(this);
            // Bottom padding equal to the navigation bar height keeps content clear of the bar.
            binding.getRoot().setPadding(0, 0, 0, navigationBarHeight);
        }
        getWindow().setNavigationBarColor(Color.parseColor("#0F0F0F"));
    }

    @Override
    public void initData() {
        startMain();
    }


    public void startMain() {
        // Asynchronous, so startup continues from whichever callback fires; a network error still
        // reaches the privacy gate.
        MyHttpRetrofit.getConfigAll(new BaseObserver<ConfigBean>() {
            @Override
            public void onFailure(int code, Throwable e) {
                goMainActivityLogic(null);
            }

            @Override
            public void onSuccess(ConfigBean info) {
                mConfigBean = info;
                if (info == null) {
                    goMainActivityLogic(null);
                } else {
                    // The config is cached only when the response is non-null.
                    AppUtils.saveConfigBean(info);
                    goMainActivityLogic(info);
                }
            }
        });
    }

    /**
     * 未同意隐私政策时弹出用户协议弹窗，否则初始化SDK并进入主页
     */
    private void goMainActivityLogic(ConfigBean configBean) {
        // The key defaults to false, so a first launch shows the dialog. Only onClickOk writes
        // true, so exiting leaves the dialog to appear again on the next launch.
        if (!SharedPrefUtil.getBoolean("is_agree_privacy_policy", false)) {
            showYhxy();
        } else {
            // SDK setup happens only on the agreed paths, here and in onClickOk.
            MyApplication.initSdk();
            startMainActivity();
        }
    }

    private void showYhxy() {
        popup = new YhxyUserAgreeDialog(this);
        popup.init(new YhxyUserAgreeDialog.IOnClick() {
            @Override
            public void onClickOk() {
                // Saved before moving on, so the next launch takes the direct branch in
                // goMainActivityLogic.
                SharedPrefUtil.saveBoolean("is_agree_privacy_policy", true);
                MyApplication.initSdk();
                startMainActivity();
            }

            @Override
            public void onClickExit() {
                // Leaves without storing agreement or initialising the SDK.
                finish();
            }
        }).show();

    }

    public void startMainActivity() {
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash, so Back from MainActivity does not return here.
        finish();
    }

    private void getGuideData() {
        MyHttpRetrofit.getGuideInfoList(new BaseObserver<GuideDataBean>() {
            @Override
            public void onFailure(int code, Throwable e) {

            }

            @Override
            public void onSuccess(GuideDataBean info) {
                startGuide(info);
            }
        });
    }

    private void startGuide(GuideDataBean info) {
        binding.vpQd.setVisibility(View.VISIBLE);
        // Page order is one fixed first page, then one page per list entry, then a VIP page at the
        // end only in pay state. For example, three entries in pay state give five pages.
        List<Fragment> list = new ArrayList<>();
        list.add(new Guide1Fragment());
        for (int i = 0; i < info.getList().size(); i++) {
            list.add(new GuideDataFragment(i, info.getList().get(i)));
        }
        if (LazyUtils.isPayState()) {
            // The VIP page's callback goes straight to MainActivity.
            list.add(new GuideVipFragment(flag -> SplashActivity.this.startMainActivity()));
        }
        FragmentAdapter adapter = new FragmentAdapter(this, list);
        binding.vpQd.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive while the pager is shown.
        binding.vpQd.setOffscreenPageLimit(list.size());
        binding.vpQd.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                index = position;
            }
        });
        // Swiping is disabled, so pages change only through setQd or the VIP page's callback.
        binding.vpQd.setUserInputEnabled(false);
    }

    public void setQd() {
        // From page 2, index becomes 3 and page 3 is requested. The page-change callback then sets
        // index to the page actually selected.
        index++;
        binding.vpQd.setCurrentItem(index);

    }


    public void setGuideType(String oneId, String twoId) {
        // One entry per call, keyed oneId and twoId.
        Map<String, String> map = new HashMap<>();
        map.put("oneId", oneId);
        map.put("twoId", twoId);
        typeIds.add(map);
    }

    public void addGuideRecord() {
        // The list is serialised as a JSON array of these maps, for example
        // [{"oneId":"a","twoId":"b"}]. Both callbacks do nothing, so the result does not change
        // the screen.
        MyHttpRetrofit.addGuideRecord(GsonUtils.toJson(typeIds), new BaseObserver<CouponBean>() {
            @Override
            public void onFailure(int code, Throwable e) {

            }

            @Override
            public void onSuccess(CouponBean info) {

            }
        });
    }


}
