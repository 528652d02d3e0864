/*
 * Runs a VIP purchase from a chosen price to a reported result. createOrderId checks login and
 * membership, then either shows the renewal popup or calls payLogicReal, which fetches config and
 * creates an order on the WeChat or Alipay endpoint picked by the pay-way code. The vipPrice field
 * is shared, so the popup's confirm can reuse the price from the last createOrderId call.
 * qryPayResult checks an order's status and offers retries through a dialog. Every outcome path
 * ends in exit, which may close the activity and reports current VIP status to the callback.
 */
package com.pelraren.playmemorise.util;

import android.text.TextUtils;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.bean.Pasult;
import com.pelraren.playmemorise.bean.VipPrice;
import com.pelraren.playmemorise.bean.WxPayBean;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.VipXfPopup;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.MessageDialog;

public class PayHelper {
    /**
     * Pay-way codes; a value other than these two makes payLogicReal and qryPayResult send no
     * request.
     */
    public static final int PAY_WAY_WX = 1;
    public static final int PAY_WAY_ALIPAY = 2;
    private final BaseActivity baseActivity;
    private final int mPayWay;
    private VipPrice vipPrice;
    /**
     * When true, exit leaves the activity open and only notifies the callback.
     */
    private final boolean isInPopUse;
    private final VipActivity.IVipCallback iVipCallback;
    private final VipXfPopup xfPopup;

    public PayHelper(BaseActivity baseActivity, int payWay, boolean inUse, VipActivity.IVipCallback callback) {
        this.baseActivity = baseActivity;
        this.mPayWay = payWay;
        isInPopUse = inUse;
        iVipCallback = callback;
        // Confirming in the renewal popup places an order for the stored price, and dismissing it
        // ends the flow through exit.
        xfPopup = new VipXfPopup(baseActivity) {
            @Override
            public void xf() {
                // Still null if createOrderId has not yet been called with a non-null price.
                if (vipPrice != null) {
                    payLogicReal(vipPrice);
                }
            }

            @Override
            public void vipDismiss() {
                exit();
            }
        };
    }

    public void createOrderId(VipPrice vipPrice) {
        if (vipPrice == null) {
            ToastUtil.showToast(LazyUtils.getString(R.string.text_net_error_and_retry));
            return;
        }
        // Stored before the login check so the renewal popup and the post-login retry both see
        // this price.
        this.vipPrice = vipPrice;
        LoginBean loginBean = SharedPrefUtil.getLoginInfo();
        if (!loginBean.isLogin()) {
            // 需要登录
            JumpUtil.jumpActivityNeedLogin(baseActivity, () -> createOrderId(vipPrice));
            return;
        }
        // Checked first, so a perpetual member never reaches the renewal popup or a new order.
        if (loginBean.isPerpetualVip()) {
            // 已经是永久会员无需继续支付
            exit();
            ToastUtil.showToast("您已经是永久会员无需继续支付");
            return;
        }
        if (loginBean.isVip()) {
            // An existing VIP gets the popup instead of an immediate order; payment starts only if
            // they confirm there.
            xfPopup.showPopupWindow();
            return;
        }
        payLogicReal(vipPrice);
    }

    private void payLogicReal(VipPrice vipPrice) {
        // The order is created only in the config callback; the second callback just shows a
        // no-network toast and does not call exit.
        AppUtils.requestConfig(baseActivity, () -> {
            BaseObserver<WxPayBean> observer = new BaseObserver<WxPayBean>() {
                @Override
                public void onSuccess(WxPayBean wxPayBean) {
                    baseActivity.hideLoadView();
                    wxPay(wxPayBean);
                }

                @Override
                public void onFailure(int code, Throwable throwable) {
                    ToastUtil.showToast(throwable.getMessage());
                    baseActivity.hideLoadView();
                    // A failed order request ends the flow, so the callback still gets the current
                    // VIP status.
                    exit();
                }
            };
            // One observer serves both endpoints; only the request differs by pay way.
            if (mPayWay == PAY_WAY_WX) {
                baseActivity.showLoadView(LazyUtils.getString(R.string.text_create_order));
                MyHttpRetrofit.newOrder(vipPrice.getId(), observer);
            } else if (mPayWay == PAY_WAY_ALIPAY) {
                baseActivity.showLoadView(LazyUtils.getString(R.string.text_create_order));
                MyHttpRetrofit.newOrderAlipay(vipPrice.getId(), observer);
            }
        }, () -> {
            ToastUtil.showToast(LazyUtils.getString(com.camera.playme.R.string.no_network));
        });
    }

    /**
     * 微信支付
     */
    private void wxPay(WxPayBean wxPayBean) {
        // A missing result or empty order id counts as a failed payment and ends the flow.
        if (wxPayBean == null || TextUtils.isEmpty(wxPayBean.getOrderId())) {
            ToastUtil.showToast(LazyUtils.getString(R.string.text_pay_failture));
            exit();
            return;
        }
        if (mPayWay == PAY_WAY_WX) {
            baseActivity.showLoadView(LazyUtils.getString(R.string.text_call_up_pay));
        } else if (mPayWay == PAY_WAY_ALIPAY) {
            baseActivity.showLoadView(LazyUtils.getString(R.string.text_call_up_pay));
        }
    }

    /**
     * 查询支付结果
     */
    private void qryPayResult(final String orderId) {
        BaseObserver<Pasult> observer = new BaseObserver<Pasult>() {
            @Override
            public void onSuccess(Pasult pasult) {
                baseActivity.hideLoadView();
                // The returned users are saved before exit so exit's isVip check reads the
                // upgraded account.
                if (pasult.paySuccess()) {
                    // 支付成功
                    ToastUtil.showToast(LazyUtils.getString(R.string.text_becoming_a_vip));
                    SharedPrefUtil.saveLoginInfo(pasult.getUsers());
                    exit();
                } else {
                    // An unpaid result is handled like a failed query, which opens the retry
                    // dialog.
                    onFailure(-1, null);
                    exit();
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                baseActivity.hideLoadView();
                MessageDialog dialog = new MessageDialog(baseActivity);
                dialog.setMessage(LazyUtils.getString(R.string.text_query_pay_result_failure));
                dialog.setRightBtn(LazyUtils.getString(R.string.text_refresh), view -> {
                    // 重新查询结果
                    dialog.dismiss();
                    // Retries the same order id, so repeated refreshes keep querying one order.
                    qryPayResult(orderId);
                });
                dialog.setLeftBtn(LazyUtils.getString(R.string.text_cancel), view -> dialog.dismiss());
                dialog.show();
                // Any dismissal, including the one before a refresh, triggers exit.
                dialog.setOnDismissListener(dialog1 -> {
                    exit();
                });
            }

            @Override
            public void onComplete(boolean success) {

            }
        };
        if (mPayWay == PAY_WAY_WX) {
            baseActivity.showLoadView();
            MyHttpRetrofit.searchOrder(orderId, observer);
        } else if (mPayWay == PAY_WAY_ALIPAY) {
            baseActivity.showLoadView();
            MyHttpRetrofit.searchOrderAlipay(orderId, observer);
        }
    }

    private void exit() {
        // The activity is finished only outside popup use and only when a callback is set.
        if (!isInPopUse && iVipCallback != null) {
            baseActivity.finish();
        }
        if (iVipCallback != null) {
            // Reads saved login info, so the result is true after a successful query has stored
            // the new user data.
            iVipCallback.vipResult(SharedPrefUtil.getLoginInfo().isVip());
        }
    }
}
