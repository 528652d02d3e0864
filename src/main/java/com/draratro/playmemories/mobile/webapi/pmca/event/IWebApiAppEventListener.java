/*
 * Receives app events from the Web API, namely progress, settings and editing status, plus three
 * separate ways of reporting errors.
 */
package com.draratro.playmemories.mobile.webapi.pmca.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

public interface IWebApiAppEventListener {
    void continuousErrorOccurred();
    
    void errorOccurred(final EnumErrorCode errorCode);
    
    void notifyEditingStatus(final EnumEditingStatus editingStatus);
    
    /**
     * progressValue counts toward progressMax, shown with two lines of text.
     */
    void notifyProgress(final int progressValue, final int progressMax, final String firstText, final String secondText);
    
    void notifySettings(final AppSpecificSetting[] settings);
    
    /**
     * The error arrives as a trigger string and a detail string rather than an EnumErrorCode.
     */
    void triggeredErrorOccurred(final String trigger, final String detail);
}
