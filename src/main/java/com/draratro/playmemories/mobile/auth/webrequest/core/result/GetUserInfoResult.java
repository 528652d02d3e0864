/*
 * Reads the email and user_id fields from a user-info response.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetUserInfoResult {
    public String mEmail;
    public String mUserId;

    public GetUserInfoResult(JSONObject obj) {
        try {
            // A missing email also skips user_id, so both stay null; a missing user_id leaves only
            // mUserId null.
            this.mEmail = obj.getString("email");
            this.mUserId = obj.getString("user_id");
        } catch (JSONException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
    }
}
