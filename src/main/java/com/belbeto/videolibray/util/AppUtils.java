/*
 * Static helpers for course screens: pick a tag label for a photo course, strip every decoration
 * from a RecyclerView, and send a failed request either to a no-network callback or to a toast.
 */
package com.belbeto.videolibray.util;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.playme.R;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;

public class AppUtils {
    
    /**
     * 解析拍摄教程的标签
     */
    public static String parseCoursePhotoFlag(CourseDataBean courseDataBean) {
        // Fields are checked in a fixed order and only the first non-empty one counts; a bean with
        // both ISO and lens set gives "ISO", and a bean with none gives the empty string.
        String flag = "";
        if (!TextUtils.isEmpty(courseDataBean.getIso())) {
            flag = "ISO";
        } else if (!TextUtils.isEmpty(courseDataBean.getExposureTime())) {
            flag = LazyUtils.getString(R.string.course_exposure);
        } else if (!TextUtils.isEmpty(courseDataBean.getFnumber())) {
            flag = LazyUtils.getString(R.string.course_aperture);
        } else if (!TextUtils.isEmpty(courseDataBean.getLens())) {
            flag = "Lens";
        }
        return flag;
    }
    
    /**
     * 移除全部ItemDecoration
     */
    public static void removeAllItemDecorations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Always removes index 0 because the remaining decorations shift down after each removal;
        // the loop ends when the count reaches zero.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }
    
    public static void handleRequestFailure(Throwable e, Runnable noNetRunnable) {
        if (e == null) {
            return;
        }
        // An unknown host is treated as having no network and goes to the callback, which may be
        // null; any other error shows its message as a toast.
        if (e instanceof UnknownHostException) {
            if (noNetRunnable != null) {
                noNetRunnable.run();
            }
        } else {
            ToastUtil.showToast(e.getMessage());
        }
    }
}
