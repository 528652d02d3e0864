/*
 * Reads the is_available flag from a service-status response.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetServiceAvailabilityResult {
    public boolean mIsAvailable;

    public GetServiceAvailabilityResult(JSONObject obj) {
        try {
            // service_name and description must be present but are discarded; if either is
            // missing, is_available is never read and mIsAvailable stays false.
            obj.getString("service_name");
            obj.getString("description");
            this.mIsAvailable = obj.getBoolean("is_available");
        } catch (JSONException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
    }
}
