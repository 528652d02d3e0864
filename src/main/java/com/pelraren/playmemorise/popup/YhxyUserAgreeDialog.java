/*
 * Full-screen dialog that cannot be cancelled. It shows a welcome message with three tappable
 * links (privacy, user agreement, SDK list) that open external pages, and forwards the exit and
 * agree buttons to an IOnClick. init must run before show, because it sets the content view and
 * the listeners. show then applies the window size and background after the dialog is created.
 */
package com.pelraren.playmemorise.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelraren.playmemorise.R;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;

/** 用户协议弹窗
 */
public class YhxyUserAgreeDialog extends Dialog {

    public YhxyUserAgreeDialog(Context context) {
        // A theme id of 0 makes Dialog use the default dialog theme.
        this(context, 0);
    }

    public YhxyUserAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns this so that construction, init and show can be chained. iOnClick is called without
     * a null check, so it must be non-null.
     */
    public YhxyUserAgreeDialog init(IOnClick iOnClick) {
        setContentView(R.layout.yhxy_dialog_userxy_app);
        TextView btnExit = findViewById(R.id.tvBtnExit);
        TextView btnAgreed = findViewById(R.id.tvBtnAgreed);
        TextView tvMessage = findViewById(R.id.tvMessage);
        bindPrivacyMessageView(getContext(), tvMessage);

        // Both buttons dismiss first and then notify the callback.
        btnExit.setOnClickListener(v -> {
            dismiss();
            iOnClick.onClickExit();
        });
        btnAgreed.setOnClickListener(v -> {
            dismiss();
            iOnClick.onClickOk();
        });
        return this;
    }

    private void bindPrivacyMessageView(Context context, TextView tvMessage) {
        // Leaves the message unset rather than failing when the view or the context is missing.
        if (context == null || null == tvMessage) {
            return;
        }

        final int linkColor = Color.parseColor("#5887FF");
        final int bgColor = Color.parseColor("#232323");
        String privacy = context.getString(R.string.yhxy_privacy);
        String userAgreement = context.getString(R.string.yhxy_user_agreement);
        String sdk = context.getString(R.string.yhxy_sdk);
        // The link texts are concatenated verbatim into the message, so the indexOf calls below
        // can find them.
        String messageText = context.getString(R.string.yhxy_welcome)+ LazyUtils.getAppName(context)+"\n" + context.getString(R.string.yhxy_desc1) + privacy + context.getString(R.string.yhxy_and)+userAgreement + context.getString(R.string.yhxy_desc11) + "\n"
                + context.getString(R.string.yhxy_sdk_2)+sdk+context.getString(R.string.yhxy_sdk_21);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(messageText);

        // The span covers the first occurrence of the privacy text. For example, if it starts at
        // index 40 with length 6, the span is 40 to 46. If the text also appears earlier, such as
        // inside the welcome line, the link lands there instead.
        messageBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LazyUtils.openOuterWebPage(context, BaseConstants.YSZC);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                // The link is drawn without an underline, in the link colour, on a dark highlight
                // background.
                ds.setUnderlineText(false);
                ds.bgColor= bgColor;
            }
        }, messageText.indexOf(privacy), messageText.indexOf(privacy)+privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LazyUtils.openOuterWebPage(context, BaseConstants.YHXY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
                ds.bgColor= bgColor;
            }
        }, messageText.indexOf(userAgreement), messageText.indexOf(userAgreement)+userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LazyUtils.openOuterWebPage(context, BaseConstants.tripartiteSdkPath);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
                ds.bgColor= bgColor;
            }
        }, messageText.indexOf(sdk), messageText.indexOf(sdk)+sdk.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick handlers.
        tvMessage.setMovementMethod(new LinkMovementMethod());
        tvMessage.setText(messageBuilder);
    }

    @Override
    public void show() {
        super.show();
        // Window changes are applied after super.show; the size fills the screen and the
        // transparent background lets the layout draw its own.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT) );
        // Back and outside taps are disabled, so only the two buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public interface IOnClick {
        void onClickExit();
        void onClickOk();
    }
}
