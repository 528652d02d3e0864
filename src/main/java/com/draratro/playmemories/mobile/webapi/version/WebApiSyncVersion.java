/*
 * Checks the content-sync interface information a device returns and settles the pending
 * sync-version request with a pass or a fail. The reply fails on an empty interface version or
 * server name, on a version with fewer than two dot-separated parts, or on a server name that
 * Assertions2.isSupportedApplicationName rejects, and passes otherwise. Every outcome except a
 * null reply ends by clearing mCallback, and so does a status error.
 */
package com.draratro.playmemories.mobile.webapi.version;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;


public final class WebApiSyncVersion {
    public IWebApiSyncVersionCallback mCallback;
    public final ConcreteGetInterfaceInformarion mGetInterfaceInformationCallback = new ConcreteGetInterfaceInformarion();
    public WebApiExecuter mExecuter;

    public class ConcreteGetInterfaceInformarion implements GetInterfaceInformationCallback {
        @Override // com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback
        public final void returnCb(final InterfaceInformation information) {
            // A null reply returns at once without settling anything, so mCallback stays set.
            if (!Assertions2.isNotNull(information)) {
                return;
            }
            String productCategory = information.productCategory;
            ClassNameUtil.trimTag("WebApiSyncVersion");
            ClassNameUtil.trimTag("WebApiSyncVersion");
            ClassNameUtil.trimTag("WebApiSyncVersion");
            ClassNameUtil.trimTag("WebApiSyncVersion");
            ClassNameUtil.trimTag("WebApiSyncVersion");
            // Both fields are needed: the version for the format check and the server name for the
            // application-name check.
            if (TextUtils.isEmpty(information.interfaceVersion) || TextUtils.isEmpty(information.serverName)) {
                ClassNameUtil.trimTag("WebApiSyncVersion");
                WebApiSyncVersion.this.getSyncVersionSucceeded(false);
                return;
            }
            // Example: "1.0" splits into two parts and passes, while "1" gives one part and fails.
            if (!Assertions2.isTrueThrow(2 <= information.interfaceVersion.split("\\.").length, "WebApiSyncVersion")) {
                WebApiSyncVersion.this.getSyncVersionSucceeded(false);
                return;
            }
            String serverNameForCheck = information.serverName;
            if (!Assertions2.isSupportedApplicationName(serverNameForCheck)) {
                ClassNameUtil.trimTag("WebApiSyncVersion");
                WebApiSyncVersion.this.getSyncVersionSucceeded(false);
                return;
            }
            WebApiSyncVersion.this.getSyncVersionSucceeded(true);
        }

        @Override // com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback
        public final void handleStatus(final int errorCode, final String errorMessage) {
            ClassNameUtil.trimTag("WebApiSyncVersion");
            ClassNameUtil.trimTag("WebApiSyncVersion");
            WebApiSyncVersion.this.mCallback = null;
        }
    }

    public WebApiSyncVersion(WebApiExecuter webApiExecutor) {
        this.mExecuter = webApiExecutor;
    }

    /**
     * Shared end point of the reply checks. It releases the pending callback.
     */
    public final void getSyncVersionSucceeded(final boolean success) {
        this.mCallback = null;
    }
}
