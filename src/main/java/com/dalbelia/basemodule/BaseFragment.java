/*
 * Fragment base that builds its view from a layout id or from a view the subclass supplies, stores
 * the host activity and context, then calls init. It records when the fragment first becomes
 * visible, through setUserVisibleHint or onResume. Together with initComplete, this calls lazyLoad
 * once both the view exists and the fragment is visible, whichever comes first. Loading views and
 * logout are forwarded to the host, which must be a BaseActivity.
 */
package com.dalbelia.basemodule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.dalbelia.basemodule.request.IBase;

public abstract class BaseFragment extends Fragment implements IBase {
    protected BaseActivity mActivity;
    protected Context mContext;

    private boolean isVisible = false;
    private boolean initComplete = false;

    static {
        // Runs once when the class loads, enabling vector drawables from resources for every
        // fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is never reset, so lazyLoadResume runs only on the first resume of this
        // instance. Setting isVisible here also makes a later visible hint skip lazyLoad.
        if ((!isVisible)) {
            isVisible = true;
            lazyLoadResume();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // A positive layout id wins. Zero or a negative id falls back to getContentBindingView,
        // which returns null by default.
        if (getContentView() > 0) {
            view = inflater.inflate(getContentView(), container, false);
        } else {
            view = getContentBindingView();
        }

        // The cast fails for hosts that are not a BaseActivity. Both fields are set before init so
        // that it can use them, and they stay null until this point.
        mActivity = (BaseActivity) getActivity();
        mContext = getContext();
        init(view);
        initComplete = true;
        // When the visible hint arrived before the view, lazyLoad is deferred to this point. It
        // runs again whenever the view is rebuilt.
        if (isVisible) {
            lazyLoad();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs only while isVisible is still false; onShow runs every time the hint is
        // true.
        if (!isVisible && getUserVisibleHint()) {
            isVisible = true;
            if (initComplete) {
                lazyLoad();
            }
        }
        if (getUserVisibleHint()) {
            onShow();
        }
    }

    @Deprecated
    public void lazyLoad() {

    }

    public void lazyLoadResume() {

    }

    public void onShow() {

    }

    /**
     * Hides the given fragment and shows this one in a single transaction on the host's manager; a
     * null argument does nothing.
     */
    public void showThis(BaseFragment baseFragment) {
        if (baseFragment != null) {
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .hide(baseFragment)
                    .show(this)
                    .commit();
        }
    }

    @Override
    public void logout() {
        mActivity.logout();
    }

    public void showLoadView() {
        mActivity.showLoadView();
    }

    public void showLoadView(String msg) {
        mActivity.showLoadView(msg);
    }

    /**
     * Unlike showLoadView, this tolerates a call made before onCreateView has set mActivity.
     */
    public void hideLoadView() {
        if (mActivity != null) {
            mActivity.hideLoadView();
        }
    }

    public View getContentBindingView() {
        return null;
    }

    public abstract int getContentView();

    public abstract void init(View view);
}
