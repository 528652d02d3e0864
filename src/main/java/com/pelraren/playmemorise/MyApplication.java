/*
 * Application subclass that installs default pull-to-refresh header and footer builders when the
 * class loads. On creation it lets the parent finish its setup and then records the system locale
 * into a base-module constant.
 */
package com.pelraren.playmemorise;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draratro.playmemories.mobile.CameraApp;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;

public class MyApplication extends CameraApp {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.color_0F0F0F, R.color.color_767B7F);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                //指定为经典Footer
                new ClassicsFooter(context).setDrawableSize(20));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BaseConstants.FIRST_OBTAIN_SYSTEM_LOCALE = LazyUtils.getLocal();
    }

    public static void initSdk() {
    }
}
