/*
 * A confirmation dialog for account deletion that cannot be cancelled by touch or back. The left
 * button calls the callback only when the checkbox is ticked, and the right button only closes the
 * dialog. show starts a background countdown that keeps the delete button disabled for ten seconds
 * and posts each label change to the UI thread through the weakly held activity. showGeneration
 * stamps each show, so a countdown left from an earlier show stops once the dialog is shown again.
 */
package com.dalbelia.yhxy;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class YhxyAccountDelDialog extends BaseDialog {

    private final TextView tvMessage, tvBtnLeft, tvBtnRight, tvTitle;
    private final CheckBox cbAgree;
    private WeakReference<Activity> weakReference;
    /**
     * volatile so the countdown thread sees the increment made by a later show on the UI thread.
     */
    private volatile int showGeneration;

    public YhxyAccountDelDialog(Activity activity, IAccountDelCallback callback) {
        super(activity);
        weakReference = new WeakReference<>(activity);
        setContentView(R.layout.yhxy_dialog_account_del);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnLeft = findViewById(R.id.tvBtnLeft);
        tvBtnRight = findViewById(R.id.tvBtnRight);
        cbAgree = findViewById(R.id.cbAgree);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog is dismissed before the callback runs, so the callback starts with the dialog
        // already closed.
        tvBtnLeft.setOnClickListener(view -> {
            if (cbAgree.isChecked()) {
                dismiss();
                callback.accountDel();
            } else {
                ToastUtil.showToast(activity.getString(R.string.please_gou_agree_retry));
            }
        });
        tvBtnRight.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // 倒计时结束前删除按钮不可点击
        final int generation = ++showGeneration;
        new Thread(() -> {
            // Both colors are read once, before the loop; the hint color marks the disabled state.
            int rgbColor = getContext().getResources().getColor(R.color.textColor);
            int rgbColorHint = getContext().getResources().getColor(R.color.textColorHint);
            int time = 10;
            String timeStr = "";
            while (true) {
                // The loop ends when the count passes 0, the activity has been collected, the
                // dialog is hidden, or a newer show has started. Trace: time 10 shows "10s",
                // disabled; time 1 shows "1s"; time 0 shows the del_account text, enabled; at -1
                // the loop breaks, which makes 11 updates about a second apart.
                if (time >= 0 && weakReference.get() != null && isShowing() && generation == showGeneration) {
                    boolean isFinish = time == 0;
                    timeStr = isFinish ? getContext().getString(R.string.del_account) : time + "s";
                    String finalTimeStr = timeStr;
                    weakReference.get().runOnUiThread(() -> {
                        tvBtnLeft.setText(finalTimeStr);
                        tvBtnLeft.setEnabled(isFinish);
                        tvBtnLeft.setTextColor(isFinish ? rgbColor : rgbColorHint);
                    });
                    time -= 1;
                    try {
                        Thread.sleep(1_000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }

        }).start();
    }


    public interface IAccountDelCallback {
        void accountDel();
    }
}
