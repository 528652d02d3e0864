/*
 * Base login screen that sets up the shared layout, the agreement links and a login button gated
 * on the agreement checkbox, leaving the actual sign-in to the subclass's login. Results leave
 * through exit, which broadcasts success on EventBus, notifies and clears the static callback, and
 * finishes with RESULT_OK and an isLogin extra.
 */
package com.dalbelia.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.basemodule.mode.BusMessage;
import com.dalbelia.yhxy.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:登录页面基类
 */

public abstract class BaseUserLoginActivity extends BaseActivity {
    protected ImageView imgLogo;
    protected TextView tvLogoName;
    /**
     * This field is static, so it is shared by all instances; exit nulls it after one call so that
     * a later exit does not report twice.
     */
    protected static ICallback iCallback;

    @Override
    public int getContentView() {
        setStatusBarColor(Color.WHITE);
        setStatusBarTextColor(true);
        return R.layout.user_act_user_login;
    }

    public interface ICallback {
        void loginResult(boolean isSuccess);//true 登录成功  false:登录失败
    }

    @Override
    public void init() {
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        TextView tvBtnLogin = findViewById(R.id.tvBtnLogin);
        imgBtnBack.setOnClickListener(v -> exit(false));
        View tvYhxy = findViewById(R.id.tvYhxy);
        View tvYszc = findViewById(R.id.tvYszc);
        CheckBox cbAgree = findViewById(R.id.cbAgree);
        tvLogoName = findViewById(R.id.tvLogoName);
        imgLogo = findViewById(R.id.imgLogo);
        // A flag in BaseConstants picks which account label and logo are shown.
        tvLogoName.setText(getString(BaseConstants.isHuawei ? R.string.account_hw : R.string.account_wx));
        imgLogo.setImageResource(BaseConstants.isHuawei ? R.drawable.fhuawei : R.drawable.fwx);
        tvYhxy.setOnClickListener(v -> LazyUtils.openOuterWebPage(mContext, getString(R.string.yhxy), BaseConstants.YHXY));
        tvYszc.setOnClickListener(v -> LazyUtils.openOuterWebPage(mContext, getString(R.string.yszc), BaseConstants.YSZC));
        // The login tap goes through OnMultiClickListener with 1000 passed in. Nothing starts
        // until the agreement box is checked; otherwise a toast asks the user to agree.
        tvBtnLogin.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (cbAgree.isChecked()) {
                    login();
                } else {
                    ToastUtil.showToast(getString(R.string.please_gou_agree_yhxy_yszc));
                }
            }
        });
    }


    public void exit(boolean isLogin) {
        if (isLogin){
            EventBus.getDefault().post(new BusMessage(BusMessage.CODE_LOGIN,getString(R.string.login_success)));
        }
        if (iCallback != null) {
            iCallback.loginResult(isLogin);
            iCallback = null;
        }
        Intent i = new Intent();
        i.putExtra("isLogin", isLogin);
        // RESULT_OK is set for both outcomes, so callers must read the isLogin extra to tell
        // success from failure.
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * 调用不同的第三方登录
     */
    protected abstract void login();
}
