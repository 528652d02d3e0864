/*
 * Keeps one setting value per target of the camera app's settings and reads each from the camera's
 * system service. newAppSpecificSettingsIfNotContain creates the entry for a target once. The
 * entry's updateValue sends getAppSpecificSettings for that target on the thread pool. returnCb
 * turns the first returned info into a range or a string-list value and then tells the app event
 * to notify settings.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.ISettingValue;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.RangeSettingValue;
import com.draratro.playmemories.mobile.webapi.pmca.property.value.StringSettingValue;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsCandidate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;

import java.util.HashMap;

/**
 * The values of the camera app's settings, one per target, read from the camera through the
 * system service's getAppSpecificSettings.
 */
public final class AppProperty {
    /**
     * Hears the outcome of reading or writing a setting value.
     */
    public interface IAppPropertyKeyCallback {
    }

    public final WebApiAppEvent mAppEvent;
    public final WebApiExecuter mExecuter;
    /**
     * Keyed by target. Entries are created under this object's lock, which the tree-node class in
     * the event package also holds around its create-and-update step.
     */
    public final HashMap<String, AppSpecificSetting> mAppSpecificSettings = new HashMap<String, AppSpecificSetting>();

    public AppProperty(final WebApiAppEvent appEvent, final WebApiExecuter executer, final DeviceDescription ddXml, final MultiThreadedTaskScheduler taskExecuter) {
        this.mAppEvent = appEvent;
        this.mExecuter = executer;
    }

    /**
     * Only a new target gets an entry, so a target seen twice keeps its first AppSpecificSetting
     * and any value it already read.
     */
    public final synchronized void newAppSpecificSettingsIfNotContain(final String target) {
        if (!this.mAppSpecificSettings.containsKey(target)) {
            this.mAppSpecificSettings.put(target, new AppSpecificSetting());
        }
    }

    /**
     * The value of one target. A candidate list gives a StringSettingValue; a candidate with a
     * range gives a RangeSettingValue.
     */
    public final class AppSpecificSetting implements GetAppSpecificSettingsCallback {
        /**
         * Null until the first answer that returnCb accepts, then replaced whole by each later
         * answer.
         */
        public ISettingValue mValue;

        /**
         * Sends nothing when there is no executer or web API client. Otherwise the answer comes
         * back to this same instance, in returnCb or handleStatus.
         */
        public final void updateValue(final String target) {
            final WebApiExecuter executer = AppProperty.this.mExecuter;
            if (executer == null || !Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                return;
            }
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        executer.mWebApiClient.get(EnumWebApiService.SYSTEM).getAppSpecificSettings(target, AppSpecificSetting.this);
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // An exception from the call goes to handleStatus with code 13, the same
                        // path a camera error takes.
                        handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }

        @Override
        public final void returnCb(final AppSpecificSettingsInfo[] infos) {
            // A null or empty answer, or one arriving after the app event is destroyed, leaves
            // mValue as it was.
            if (infos == null || infos.length == 0 || AppProperty.this.mAppEvent.mDestroyed) {
                return;
            }
            // Only the first info is read; further entries are ignored.
            final AppSpecificSettingsInfo info = infos[0];
            final AppSpecificSettingsCandidate[] candidates = info.candidate != null ? info.candidate : new AppSpecificSettingsCandidate[0];
            // A single candidate with both min and max is read as a range, and every other shape,
            // including no candidates, becomes a string list. Example: one candidate with min 0,
            // max 10 and no step gives a RangeSettingValue from 0 to 10 with step 1.
            if (candidates.length == 1 && candidates[0].min != null && candidates[0].max != null) {
                final AppSpecificSettingsCandidate range = candidates[0];
                final int step = range.step != null ? range.step.intValue() : 1;
                this.mValue = new RangeSettingValue(info.title, Integer.parseInt(info.currentValue), range.min.intValue(), range.max.intValue(), step);
            } else {
                final String[] titles = new String[candidates.length];
                final String[] values = new String[candidates.length];
                // The raw current value is the fallback title, replaced by the title of a
                // candidate whose value equals it. Example: current "2" with candidates
                // ("Low","1") and ("High","2") gives "High", while current "3" keeps "3". If two
                // candidates share the value, the later one's title wins.
                String currentTitle = info.currentValue;
                for (int i = 0; i < candidates.length; i++) {
                    titles[i] = candidates[i].title;
                    values[i] = candidates[i].value;
                    if (values[i] != null && values[i].equals(info.currentValue)) {
                        currentTitle = titles[i];
                    }
                }
                this.mValue = new StringSettingValue(info.title, currentTitle, info.currentValue, titles, values);
            }
            // Runs after mValue is replaced, so whatever the notification reaches sees the new
            // value.
            AppProperty.this.mAppEvent.notifySettings();
        }

        @Override
        public final void handleStatus(final int status, final String message) {
            EnumErrorCode.valueOf(status).toString();
            ClassNameUtil.trimTag("WEBAPI");
        }
    }
}
