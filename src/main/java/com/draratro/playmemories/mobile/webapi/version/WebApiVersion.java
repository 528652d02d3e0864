/*
 * Works out which camera Web API version and application major version a connected device
 * supports, then reports one result to a single waiting listener. initialize starts the chain: the
 * camera service's version list, taken from the device description or from a thread-pool
 * getVersions request, goes to handleVersions. handleVersions picks a supported API version and
 * gets the application info the same way. returnCb checks that info and, for major version 1 only,
 * also fetches method types. Each handler records the outcome in mState and mError and answers
 * mCallback through ThreadUtil.runOnUiThread. getVersions either parks a listener until that
 * answer or replies at once from the stored state.
 */
package com.draratro.playmemories.mobile.webapi.version;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.mexi.orb.client.MethodTypesHandler;
import com.draratro.mexi.orb.client.VersionHandler;
import com.draratro.mexi.webapi.MethodInfo;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetApplicationInfo;
import com.draratro.playmemories.mobile.webapi.cache.GetVersions;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;

import java.util.Objects;
import java.util.regex.Pattern;

import com.gallenor.android.gms.internal.vision.Assertions2;

public final class WebApiVersion {
    /**
     * Major number parsed from the application version. It is reset to 0 when not listed in
     * mSupportedAppMajorVersion, so 0 means unsupported.
     */
    public int mAppMajorVersion;
    /**
     * The one listener waiting for a result. Each reply clears it, so it is answered at most once,
     * and getVersions ignores new listeners while it is set.
     */
    public IWebApiVersionCallback mCallback;
    public DeviceDescription mDdXml;
    /**
     * Failure code passed to getVersionFailed; it is meaningful once mState is 4.
     */
    public EnumErrorCode mError;
    public WebApiExecuter mExecuter;
    public final ConcreteGetApplicationInfoCallback mGetApplicationInfoCallback = new ConcreteGetApplicationInfoCallback();
    public final ConcreteMethodTypeCallback mGetMethodTypesCallback = new ConcreteMethodTypeCallback();
    public final ConcreteVersionHandlerCallback mGetVersionCallback = new ConcreteVersionHandlerCallback();
    /**
     * Checked at the start of every handler and again before every reply; once true, results are
     * dropped and no reply is made.
     */
    public boolean mIsDestroyed = false;
    /**
     * Progress of the negotiation: 1 until a result, 2 after a supported result, 3 after an
     * unsupported one, 4 after a failure.
     */
    public int mState = 1;
    public int[] mSupportedAppMajorVersion;
    /**
     * handleVersions compares offered strings with exact equality, so an offer of "1.0.0" would
     * not match "1.0".
     */
    public final String[] mSupportedWebApiVersion = {"1.0"};
    /**
     * The offered version chosen by handleVersions, or null if none matched. It is sent with the
     * getMethodTypes request.
     */
    public String mWebApiVersion;

    /**
     * Checks the camera's application name and version, and decides the final outcome from the
     * application major version.
     */
    public class ConcreteGetApplicationInfoCallback implements GetApplicationInfoCallback {
        @Override // com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback
        public final void handleStatus(final int errorCode, final String errorMessage) {
            // Reached for request errors and, with code 13, when the thread-pool request throws.
            // mState and mError are written inside the posted runnable, after the destroyed check.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (WebApiVersion.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode code = EnumErrorCode.valueOf(errorCode);
                    WebApiVersion webApiVersion = WebApiVersion.this;
                    webApiVersion.mState = 4;
                    webApiVersion.mError = code;
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                return;
                            }
                            ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                            WebApiVersion.this.mCallback = null;
                        }
                    });
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback
        public final void returnCb(final String applicationName, final String applicationVersion) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (WebApiVersion.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Example: "3" gives one part and fails with IllegalArgument, while "2.1" or
                    // "1.0.5" pass this check.
                    String[] split = applicationVersion.split("\\.");
                    if (!(2 <= split.length)) {
                        WebApiVersion webApiVersion = WebApiVersion.this;
                        webApiVersion.mState = 4;
                        webApiVersion.mError = EnumErrorCode.IllegalArgument;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                        return;
                    }
                    // The name check runs after the version-format check, so a malformed version
                    // reports IllegalArgument even when the name would also fail with
                    // UnsupportedMagicWord.
                    boolean isSupportedApplicationName = Assertions2.isSupportedApplicationName(applicationName);
                    String[] nameParts = applicationName.split(" ");
                    for (String part : nameParts) {
                        if (Pattern.compile("SR/[0-9¥.]*").matcher(part).find()) {
                            WebApiVersion.this.getClass();
                            break;
                        }
                    }
                    if (!isSupportedApplicationName) {
                        WebApiVersion webApiVersion = WebApiVersion.this;
                        webApiVersion.mState = 4;
                        webApiVersion.mError = EnumErrorCode.UnsupportedMagicWord;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                        return;
                    }
                    String major = split[0];
                    // split[0] must be numeric; otherwise the failure is IllegalArgument. For "2.1"
                    // this gives 2.
                    try {
                        WebApiVersion.this.mAppMajorVersion = Integer.parseInt(major);
                    } catch (NumberFormatException e) {
                        WebApiVersion.this.mState = 4;
                        WebApiVersion.this.mError = EnumErrorCode.IllegalArgument;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                        return;
                    }
                    // Linear search of the supported majors. With {1, 2}, major 2 stays 2 and
                    // major 5 becomes 0. A parsed 0 always ends as unsupported, because 0 is also
                    // the marker tested below.
                    int[] iArr = WebApiVersion.this.mSupportedAppMajorVersion;
                    int length = iArr.length;
                    int i = 0;
                    // an unsupported major version is stored as 0
                    while (true) {
                        if (i >= length) {
                            WebApiVersion.this.mAppMajorVersion = 0;
                            break;
                        } else if (WebApiVersion.this.mAppMajorVersion == iArr[i]) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    // Three outcomes. A major of 0 reports succeeded(false) with mState 3. Any
                    // other supported major except 1 reports succeeded(true) with mState 2 at
                    // once. Major 1 needs a further getMethodTypes round before success.
                    if (WebApiVersion.this.mAppMajorVersion == 0) {
                        WebApiVersion.this.mState = 3;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionSucceeded(false);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                    } else if (WebApiVersion.this.mAppMajorVersion != 1) {
                        WebApiVersion.this.mState = 2;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionSucceeded(true);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                    } else if (WebApiVersion.this.mWebApiVersion != null && !WebApiVersion.this.mIsDestroyed) {
                        final WebApiExecuter executer = WebApiVersion.this.mExecuter;
                        final String webApiVersion = WebApiVersion.this.mWebApiVersion;
                        final ConcreteMethodTypeCallback methodTypesCallback = WebApiVersion.this.mGetMethodTypesCallback;
                        if (executer.mWebApiClient != null) {
                            ThreadUtil.runOnThreadPool(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).getMethodTypes(webApiVersion, methodTypesCallback));
                                        ClassNameUtil.trimTag("WEBAPI");
                                        ClassNameUtil.trimTag("WEBAPI");
                                    } catch (Exception e) {
                                        ClassNameUtil.trimTag("WEBAPI");
                                        methodTypesCallback.handleStatus(13, "FATAL EXCEPTION");
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles the getMethodTypes reply that ends the major-version-1 path.
     */
    public class ConcreteMethodTypeCallback implements MethodTypesHandler {
        @Override // com.draratro.mexi.orb.client.MethodTypesHandler
        public final void handleStatus(final int errorCode, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (WebApiVersion.this.mIsDestroyed) {
                        return;
                    }
                    // Any status here is a failure. EnumErrorCode.valueOf maps the raw code, and
                    // the result is kept in mError for the reply.
                    EnumErrorCode valueOf = EnumErrorCode.valueOf(errorCode);
                    valueOf.toString();
                    ClassNameUtil.trimTag("WEBAPI");
                    WebApiVersion webApiVersion = WebApiVersion.this;
                    webApiVersion.mState = 4;
                    webApiVersion.mError = valueOf;
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                return;
                            }
                            ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                            WebApiVersion.this.mCallback = null;
                        }
                    });
                }
            });
        }

        @Override // com.draratro.mexi.orb.client.MethodTypesHandler
        public final void returnCb(final MethodInfo[] methodInfoList) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (WebApiVersion.this.mIsDestroyed) {
                        return;
                    }
                    for (MethodInfo methodInfo: methodInfoList) {
                        String methodName = methodInfo.methodName;
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    WebApiVersion webApiVersion = WebApiVersion.this;
                    // Any returned list, even an empty one, counts as success: mState 2 and
                    // getVersionSucceeded(true).
                    webApiVersion.mState = 2;
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                return;
                            }
                            ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionSucceeded(true);
                            WebApiVersion.this.mCallback = null;
                        }
                    });
                }
            });
        }
    }

    /**
     * Receives the camera's Web API version list, either from the request or straight from
     * initialize when the device description already holds it.
     */
    public class ConcreteVersionHandlerCallback implements VersionHandler {
        @Override // com.draratro.mexi.orb.client.VersionHandler
        public final void handleStatus(final int errorCode, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (WebApiVersion.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode code = EnumErrorCode.valueOf(errorCode);
                    code.toString();
                    ClassNameUtil.trimTag("WEBAPI");
                    WebApiVersion webApiVersion = WebApiVersion.this;
                    webApiVersion.mState = 4;
                    webApiVersion.mError = code;
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                return;
                            }
                            ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                            WebApiVersion.this.mCallback = null;
                        }
                    });
                }
            });
        }

        @Override // com.draratro.mexi.orb.client.VersionHandler
        public final void handleVersions(final String[] versions) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (WebApiVersion.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A null list fails with IllegalArgument. An empty list instead falls through
                    // to the no-match case below.
                    if (versions == null) {
                        WebApiVersion.this.mState = 4;
                        WebApiVersion.this.mError = EnumErrorCode.IllegalArgument;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionFailed(WebApiVersion.this.mError);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                        return;
                    }
                    for (String version: versions) {
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    // picks the first offered version that is supported
                    int length = versions.length;
                    int i = 0;
                    String selected = null;
                    // The order of the offers sets the priority, not the order of the supported
                    // list. With versions {"2.0", "1.0"}, the outer loop skips "2.0" and selects
                    // "1.0".
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        String offered = versions[i];
                        String[] supported = WebApiVersion.this.mSupportedWebApiVersion;
                        int supportedCount = supported.length;
                        int j = 0;
                        while (true) {
                            if (j >= supportedCount) {
                                break;
                            } else if (offered.equals(supported[j])) {
                                selected = offered;
                                break;
                            } else {
                                j++;
                            }
                        }
                        if (selected != null) {
                            break;
                        }
                        i++;
                    }
                    WebApiVersion.this.mWebApiVersion = selected;
                    // No match is not a failure: it reports getVersionSucceeded(false) with mState
                    // 3 and stops the chain there.
                    if (WebApiVersion.this.mWebApiVersion == null) {
                        WebApiVersion.this.mState = 3;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (WebApiVersion.this.mIsDestroyed || WebApiVersion.this.mCallback == null) {
                                    return;
                                }
                                ((Camera.WebApiVersionCallback) WebApiVersion.this.mCallback).getVersionSucceeded(false);
                                WebApiVersion.this.mCallback = null;
                            }
                        });
                    } else if (!WebApiVersion.this.mIsDestroyed) {
                        // Application info stored in the device description skips the request.
                        // returnCb is called directly and still posts its own work, so both paths
                        // run the same checks.
                        GetApplicationInfo applicationInfo = WebApiVersion.this.mDdXml.mDidXml.mGetApplicationInfo;
                        if (applicationInfo != null) {
                            WebApiVersion.this.mGetApplicationInfoCallback.returnCb(applicationInfo.mApplicationName, applicationInfo.mApplicationVersion);
                        } else {
                            final WebApiExecuter executer = WebApiVersion.this.mExecuter;
                            final ConcreteGetApplicationInfoCallback applicationInfoCallback = WebApiVersion.this.mGetApplicationInfoCallback;
                            if (executer.mWebApiClient != null) {
                                // The request runs on the thread pool. A thrown exception becomes
                                // handleStatus(13, ...), so the listener still gets a failure.
                                ThreadUtil.runOnThreadPool(new Runnable() {
                                    @Override
                                    public final void run() {
                                        try {
                                            Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).getApplicationInfo(applicationInfoCallback));
                                            ClassNameUtil.trimTag("WEBAPI");
                                        } catch (Exception e) {
                                            ClassNameUtil.trimTag("WEBAPI");
                                            applicationInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The major versions passed here are the only ones returnCb accepts. The array is kept by
     * reference, not copied.
     */
    public WebApiVersion(int[] supportedAppMajorVersion) {
        this.mSupportedAppMajorVersion = supportedAppMajorVersion;
    }

    /**
     * Every callback passed in must be a Camera.WebApiVersionCallback, or the cast throws. A null
     * callback, or any call while one is already held, is ignored.
     */
    public final void getVersions(IWebApiVersionCallback callback) {
        if (this.mCallback == null && callback != null) {
            // The switch reads mState through the ordinal helper. Only the first case stores the
            // listener to wait; the others reply on the caller's thread right away, not through
            // runOnUiThread, and keep no reference to the listener.
            switch (Config$ApplicationType$EnumUnboxingSharedUtility.ordinal(this.mState)) {
                case 0:
                    // Kept until a handler replies and clears it.
                    this.mCallback = callback;
                    return;
                case 1:
                    ((Camera.WebApiVersionCallback) callback).getVersionSucceeded(true);
                    return;
                case 2:
                    ((Camera.WebApiVersionCallback) callback).getVersionSucceeded(false);
                    return;
                case 3:
                    ((Camera.WebApiVersionCallback) callback).getVersionFailed(this.mError);
                    return;
                default:
                    ((Camera.WebApiVersionCallback) callback).getVersionFailed(this.mError);
                    return;
            }
        }
    }

    /**
     * Sets mExecuter and mDdXml, which the later handlers read. ddXml and its mDidXml must be
     * non-null, because they are read below.
     */
    public final void initialize(WebApiExecuter executer, DeviceDescription ddXml) {
        AdbLog.trace();
        this.mExecuter = executer;
        this.mDdXml = ddXml;
        // The fields are stored before this check, so a destroyed instance still holds them but
        // starts no request.
        if (this.mIsDestroyed) {
            return;
        }
        // A stored version list for the camera service calls handleVersions directly, with no
        // request.
        GetVersions getVersions = this.mDdXml.mDidXml.mGetVersions.get(DigitalImagingDescription.EnumService.X_ScalarWebAPI_CameraService);
        if (getVersions != null) {
            this.mGetVersionCallback.handleVersions(getVersions.mVersion);
        } else {
            final WebApiExecuter webApiExecuter = this.mExecuter;
            final ConcreteVersionHandlerCallback versionCallback = this.mGetVersionCallback;
            if (webApiExecuter.mWebApiClient != null) {
                // Without mWebApiClient the chain never starts and mState stays 1, so listeners
                // given to getVersions keep waiting.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).getVersions(versionCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            versionCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
