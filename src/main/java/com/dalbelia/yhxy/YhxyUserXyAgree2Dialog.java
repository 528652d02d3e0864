/*
 * Builds a full-screen consent dialog that the user cannot cancel. init inflates the layout, fills
 * four message views, turns the yhxy and yszc phrases in the third and fourth messages into
 * tappable spans, and wires the exit and agree buttons to the caller's IOnClick. init must be
 * called before show, because show only adjusts the window and the cancel flags. Tapping a span
 * opens YhxyShowActivity with the matching title string and BaseConstants URL. Either button
 * dismisses the dialog before calling back.
 */
package com.dalbelia.yhxy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;

public class YhxyUserXyAgree2Dialog extends Dialog {
    public YhxyUserXyAgree2Dialog(@NonNull Context context) {
        // A theme id of 0 lets Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    public YhxyUserXyAgree2Dialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns this so construction, init and show can be chained; onClick is invoked from the
     * button listeners and must not be null.
     */
    public YhxyUserXyAgree2Dialog init(IOnClick onClick){
        setContentView(R.layout.yhxy_dialog_userxy_v2);

        TextView btnExit = findViewById(R.id.tvBtnExit);
        TextView btnAgreed = findViewById(R.id.tvBtnAgreed);
        View scrollView = findViewById(R.id.scrollView);
        View llContent = findViewById(R.id.llContent);
        View llDialogBox = findViewById(R.id.llDialogBox);

        // Posting defers the check until heights are measured after layout. If the content is
        // shorter than the scroll area, the dialog box shrinks by the difference: a box of 800,
        // scroll area of 500 and content of 300 gives a box height of 600.
        llContent.post(() -> {
            if (llContent.getHeight() < scrollView.getHeight()) {
                ViewGroup.LayoutParams p = llDialogBox.getLayoutParams();
                p.height = p.height - (scrollView.getHeight() - llContent.getHeight());
                llDialogBox.setLayoutParams(p);
            }
        });

        TextView tvMessage1 = findViewById(R.id.tvMessage1);
        TextView tvMessage2 = findViewById(R.id.tvMessage2);
        TextView tvMessage3 = findViewById(R.id.tvMessage3);
        TextView tvMessage4 = findViewById(R.id.tvMessage4);

        String message1 = getContext().getResources().getString(R.string.yhxyMessageV2_1);
        String message2 = getContext().getResources().getString(R.string.yhxyMessageV2_2);
        String message3 = getContext().getResources().getString(R.string.yhxyMessageV2_3);
        String message4 = getContext().getResources().getString(R.string.yhxyMessageV2_4);

        // message1 is a format string whose placeholder receives the app name.
        tvMessage1.setText(String.format(message1, LazyUtils.getAppName(getContext())));
        tvMessage2.setText(message2);

        String yhxy = getContext().getString(R.string.yhxy);
        String yszc = getContext().getString(R.string.yszc);

        SpannableString spannableString = new SpannableString(message3);

        // Only the first occurrence of each phrase becomes clickable, and each phrase must appear
        // in message3 for its span range to be valid.
        int yhxyStart = message3.indexOf(yhxy);
        int yszcStart = message3.indexOf(yszc);

        // Each span covers the matched yhxy or yszc text, whatever its length.
        spannableString.setSpan(new ColorClickSpan(getContext(), 1), yhxyStart, yhxyStart + yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ColorClickSpan(getContext(), 2), yszcStart, yszcStart + yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the span's onClick; without it the spans
        // are colored but do nothing.
        tvMessage3.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage3.setText(spannableString);

        // message4 gets the same two spans as message3, each at the first occurrence of its phrase
        // and built as new span objects.
        SpannableString spannableString2 = new SpannableString(message4);

        int yhxyStart2 = message4.indexOf(yhxy);
        int yszcStart2 = message4.indexOf(yszc);

        spannableString2.setSpan(new ColorClickSpan(getContext(), 1), yhxyStart2, yhxyStart2 + yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ColorClickSpan(getContext(), 2), yszcStart2, yszcStart2 + yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMessage4.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage4.setText(spannableString2);

        // dismiss runs first in both listeners, so the dialog is closed whatever the callback does
        // next.
        btnExit.setOnClickListener(v -> {
            dismiss();
            onClick.onClickExit();
        });
        btnAgreed.setOnClickListener(v -> {
            dismiss();
            onClick.onClickOk();
        });
        return this;
    }

    @Override
    public void show() {
        // Window settings are applied after super.show(): the window fills the screen with a
        // transparent background, so only the layout's own box is visible.
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Neither the back key nor an outside tap closes the dialog, so the user has to choose one
        // of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Type 1 opens the yhxy title with BaseConstants.YHXY, type 2 opens the yszc title with
     * BaseConstants.YSZC, and any other value does nothing on click.
     */
    private static class ColorClickSpan extends ClickableSpan {
        private final Context context;
        private final int color;
        private final int type;//  1 protocol  2 policy

        public ColorClickSpan(Context context, int type) {
            // The accent color is read once, when the span is constructed.
            this.color = context.getResources().getColor(R.color.colorAccent);//链接文字颜色
            this.type = type;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (type == 1) {
                YhxyShowActivity.start(context, context.getString(R.string.yhxy), BaseConstants.YHXY);
            } else if (type == 2) {
                YhxyShowActivity.start(context, context.getString(R.string.yszc), BaseConstants.YSZC);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);  //去除超链接的下划线
        }
    }

    /**
     * Callback for the two buttons; each method runs after the dialog has been dismissed.
     */
    public interface IOnClick {
        void onClickExit();

        void onClickOk();
    }
}
