/*
 * Hosts a single CourseRecordFragment in "history" mode for the data type passed in the launch
 * intent, inside flContainer, with a clear button that forwards to the fragment's clearData.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ActivityCourseHistoryBinding;
import com.belbeto.videolibray.fragment.CourseRecordFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

/**
 * <pre>
 *     desc   : 浏览历史
 * </pre>
 */
public class CourseHistoryActivity extends BaseViewBindingActivity<ActivityCourseHistoryBinding> {

    /**
     * Read in initView and later used by bindView when it creates the fragment. A null value is
     * passed straight through to newInstance.
     */
    private String dataType;
    private CourseRecordFragment courseRecordFragment;

    public static void start(Context mActivity, String dataType) {
        Intent intent = new Intent(mActivity, CourseHistoryActivity.class);
        intent.putExtra("dataType", dataType);
        mActivity.startActivity(intent);
    }

    @Override
    public void initView() {
        dataType = getIntent().getStringExtra("dataType");
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The null check covers a click that arrives before bindView has assigned the fragment.
        binding.tvClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (courseRecordFragment != null) {
                    courseRecordFragment.clearData();
                }
            }
        });
    }

    @Override
    public void initData() {
        bindView();
    }

    private void bindView() {
        // When the fragment manager already holds a CourseRecordFragment in flContainer, for
        // example after recreation, that instance is reused. This avoids stacking a second copy
        // and keeps the clear button aimed at the visible fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof CourseRecordFragment) {
            courseRecordFragment = (CourseRecordFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            return;
        }
        courseRecordFragment = CourseRecordFragment.newInstance("history", dataType);
        // A new fragment is added when none was restored. commitAllowingStateLoss lets the commit run after
        // state was saved, at the cost that this transaction may be missing on restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, courseRecordFragment)
                .commitAllowingStateLoss();
    }

}
