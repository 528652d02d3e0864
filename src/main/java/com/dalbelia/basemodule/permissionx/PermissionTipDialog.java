/*
 * A dialog anchored to the bottom that lists one row per permission tip, each row showing the
 * tip's name and description. The constructor inflates the container layout and then fills it.
 * Tips named with the manage-storage text give one row no matter how many appear, while all other
 * tips are added in list order, duplicates included.
 */
package com.dalbelia.basemodule.permissionx;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.util.List;

public class PermissionTipDialog extends BasePermissionDialog {

    private LinearLayoutCompat llPermissionTip;

    public PermissionTipDialog(@NonNull Context context, PermissionListener listener, List<PermissionTip> tipList) {
        super(context);
        initView(context, listener, tipList);
        llPermissionTip.removeAllViews();
        // Marks whether a manage-storage row already exists, e.g. [camera, manage, manage] gives
        // two rows: camera and one manage.
        boolean add = false;
        for (PermissionTip tip : tipList) {
            if (tip.getName().equals(LazyUtils.getString(R.string.permission_explain_manager_store))) {
                if (!add) {
                    llPermissionTip.addView(createPermissionItem(context, tip));
                    add = true;
                }
            } else {
                llPermissionTip.addView(createPermissionItem(context, tip));
            }

        }
    }

    private void initView(Context context, PermissionListener listener, List<PermissionTip> tipList) {
        setGravity(Gravity.BOTTOM);
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_permission_tip, null, false);
        llPermissionTip = view.findViewById(R.id.llPermissionTip);
        // Called with true during construction, before the content view is set and before any
        // show. PermissionUtils passes a listener that does nothing.
        listener.requestPermission(true);
        setContentView(view);
    }

    private View createPermissionItem(Context context, PermissionTip tip) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_permission_tip_item, null, false);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvDes = view.findViewById(R.id.tvDes);
        tvName.setText(tip.getName());
        tvDes.setText(tip.getDes());
        return view;
    }

    public interface PermissionListener {
        void requestPermission(boolean isReady);
    }

}
