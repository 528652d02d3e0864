/*
 * Fetches device description XML from the host address reported by WifiConnectUtil and keeps what
 * it yields in one shared instance. initMDdXml requests dd.xml and lets DeviceDescription turn the
 * response into a camera mode and a friendly name. It stores both and passes them to the callback,
 * and isHttpModel, isSocketModel and getmFriendlyName then read that stored state.
 * initDigitalImagingDescXml requests DigitalImagingDesc.xml on the same port and reduces it to one
 * yes/no flag through parseXMLWithPull. Results arrive through the two callback interfaces, so the
 * readers reflect a request only after its callback has run.
 */
package com.bralevio.sonyinput;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.StringReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 相机 DDXml 管理工具类.
 */
public class DDXmlUtils {

    /**
     * Source-only annotation that limits annotated ints to the three mode constants below for lint
     * checks; at runtime the mode is still a plain int.
     */
    @IntDef({CAMERA_MODEL_ENUM_NO, CAMERA_MODEL_ENUM_HTTP, CAMERA_MODEL_ENUM_SOCKET})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraModelEnum {}
    public static final int CAMERA_MODEL_ENUM_NO = 0;
    public static final int CAMERA_MODEL_ENUM_HTTP = 1;
    public static final int CAMERA_MODEL_ENUM_SOCKET = 2;

    private static final DDXmlUtils ddXmlUtils = new DDXmlUtils();
    private final String baseUrl = "http://192.168.122.1:64321/dd.xml";
    private String mFriendlyName;
    /**
     * Starts as CAMERA_MODEL_ENUM_NO, so both model checks return false until setCameraMode or a
     * successful initMDdXml response changes it.
     */
    private int cameraMode = CAMERA_MODEL_ENUM_NO;

    private DDXmlUtils() {
    }

    public static DDXmlUtils getInstance() {
        return ddXmlUtils;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public boolean isHttpModel() {
        return cameraMode == CAMERA_MODEL_ENUM_HTTP;
    }

    public boolean isSocketModel() {
        return cameraMode == CAMERA_MODEL_ENUM_SOCKET;
    }

    /**
     * Falls back to an empty string while no dd.xml response has been parsed, so callers never
     * receive null.
     */
    public String getmFriendlyName() {
        return mFriendlyName == null ? "" : mFriendlyName;
    }

    /**
     * 初始化 dd xml
     *
     * @param callback 回调
     */
    public void initMDdXml(@Nullable final DDXmlInterface callback) {
        String ip = WifiConnectUtil.getInstance().getHostAddress();
        LogUtils.showLog("ip=====" + ip);
        final String url = String.format(Locale.US, "http://%s:64321/dd.xml", ip);
        NetworkControl.initDDXml(url, (code, response) -> {
            if (code == 200) {
                DeviceDescription deviceDescription = new DeviceDescription(url);
                // The mode is whatever parse returns for the response body, and it replaces the
                // stored mode before the callback sees it.
                cameraMode = deviceDescription.parse(response);
                mFriendlyName = deviceDescription.mFriendlyName;
                LogUtils.showLog(" -->  cameraModel --->" + cameraMode);
                LogUtils.showLog(" -->  isWebApiSupported --->" + deviceDescription.isWebApiSupported());
                LogUtils.showLog(" -->  liveViewUrl --->" + deviceDescription.mLiveviewUrl);
                if (callback != null) {
                    callback.onResult(cameraMode, deviceDescription);
                }
            } else {
                LogUtils.showLog(" --> " + response);
                if (callback != null) {
                    // Any non-200 code is reported as CAMERA_MODEL_ENUM_NO with no description,
                    // and on this path the stored mode is reset only when a callback was passed.
                    cameraMode = CAMERA_MODEL_ENUM_NO;
                    callback.onResult(CAMERA_MODEL_ENUM_NO, null);
                }
            }
        });
    }

    /**
     * 检查是否支持 X_PTP_MediaServer xml
     *
     * @param callback 回调
     */
    public void initDigitalImagingDescXml(@Nullable final XPtpMediaServerSupportInterface callback) {
        String ip = WifiConnectUtil.getInstance().getHostAddress();
        LogUtils.showLog("ip=====" + ip);
        String url = String.format(Locale.US, "http://%s:64321/DigitalImagingDesc.xml", ip);
        NetworkControl.initDDXml(url, (code, response) -> {
            if (code == 200) {
                LogUtils.showLog("DigitalImagingDesc::::---->>>" + response);
                // The callback is invoked from parseXMLWithPull, which reports false if the body
                // cannot be parsed.
                parseXMLWithPull(response, callback);
            } else {
                LogUtils.showLog(" --> " + response);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * 解析 X_PTP_MediaServer xml
     *
     * @param xmlData xml 内容
     * @param callback  解析结果
     */
    private void parseXMLWithPull(String xmlData, final XPtpMediaServerSupportInterface callback) {
        boolean isSupport;
        String X_PTP_MediaServerSupport = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(xmlData));
            int eventType = xmlPullParser.getEventType();
            // Walks every parse event to the end of the document but acts only on START_TAG events
            // for X_PTP_MediaServerSupport, so if that tag repeats, the last value read wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    // 开始解析某个节点
                    case XmlPullParser.START_TAG: {
                        if ("X_PTP_MediaServerSupport".equals(nodeName)) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag.
                            X_PTP_MediaServerSupport = xmlPullParser.nextText();
                            LogUtils.showLog("X_PTP_MediaServerSupport:::" + X_PTP_MediaServerSupport);
                        }
                        break;
                    }
                    // 完成解析某个节点
                    case XmlPullParser.END_TAG: {
                        break;
                    }
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The match is exact and case-sensitive: Enable gives true, while enable, Disable or a
        // missing tag give false.
        isSupport = "Enable".equals(X_PTP_MediaServerSupport);
        LogUtils.showLog("X_PTP_MediaServerSupport", "是否支持X_PTP_MediaServerSupport:::" + isSupport);
        if (callback != null) {
            callback.onResult(isSupport);
        }
    }

    public interface DDXmlInterface {
        void onResult(@CameraModelEnum int cameraModel, @Nullable DeviceDescription deviceDescription);
    }

    public interface XPtpMediaServerSupportInterface {
        void onResult(boolean isSupport);
    }
}
