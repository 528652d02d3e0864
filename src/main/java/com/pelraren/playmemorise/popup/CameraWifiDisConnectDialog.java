/*
 * Full-screen XPopup dialog with a message and a single sure button. The message and button text
 * come from setDialogInfo and are read only in onCreate, so they must be set before the dialog is
 * first shown. The part of the message after its last colon becomes a colored link that calls
 * LazyUtils.cell with that text. The sure button dismisses the dialog and, if a callback was
 * given, reports true.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.DialogCameraDisconnectBinding;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

/**
 * 相机wifi断开提示弹窗
 */
public class CameraWifiDisConnectDialog extends FullScreenPopupView {
    private DialogCameraDisconnectBinding binding;
    /**
     * iCallBack stays null when the one-argument constructor is used.
     */
    private Context context;
    /**
     * Optional listener told when the sure button is tapped.
     */
    private ICallBack iCallBack;
    private String sureStr;
    private String msgStr;


    public CameraWifiDisConnectDialog(Context context, ICallBack iCallBack) {
        super(context);
        this.iCallBack = iCallBack;
        this.context = context;
    }

    public CameraWifiDisConnectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setDialogInfo(String msg, String sure) {
        this.msgStr = msg;
        this.sureStr = sure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout from getImplLayoutId has been inflated by this point, so the binding can
        // attach to it before initView fills it.
        binding = DialogCameraDisconnectBinding.bind(getPopupImplView());
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_camera_disconnect;
    }

    private void initView() {
        // 设置确定按钮文案
        if (!TextUtils.isEmpty(sureStr))
            binding.sureTv.setText(sureStr);
        // 设置内容文案
        if (!TextUtils.isEmpty(msgStr)) {
            // A transparent highlight and LinkMovementMethod are both needed so the clickable span
            // responds without a visible press background.
            binding.msg1.setHighlightColor(Color.TRANSPARENT);//点击后背景色
            binding.msg1.setMovementMethod(LinkMovementMethod.getInstance());//使点击事件生效
            SpannableString spannableString = new SpannableString(msgStr);
            // 最后一个冒号后的电话号码可点击拨打
            try {
                // Example: "Call us:12345" has its last colon at index 7, so characters 8 to 13
                // ("12345") become the blue link. A message without a colon is shown as plain
                // text.
                if (msgStr.contains(":")) {
                    int colonIndex = msgStr.lastIndexOf(":");
                    String telStr = msgStr.substring(colonIndex + 1);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            LazyUtils.cell(CameraWifiDisConnectDialog.this.context, telStr);
                        }
                    }, colonIndex + 1, msgStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5887FF")), colonIndex + 1, msgStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                // If adding a span throws, the error is printed and the message is still shown,
                // possibly without the link.
                e.printStackTrace();
            }

            binding.msg1.setText(spannableString);
        }

        binding.sureTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog closes before the callback runs, and the callback always receives
                // true.
                dismiss();
                if (iCallBack != null){
                    iCallBack.onSubmit(true);
                }
            }
        });
    }

    /**
     * 设置用户点击了弹窗
     */
    public interface ICallBack {
        void onSubmit(boolean isSure);
    }
}
