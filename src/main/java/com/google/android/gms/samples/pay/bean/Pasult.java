/*
 * Result payload of the order query: paySuccess reports the status flag, getUsers returns the
 * attached LoginBean, and skp_glb_objs is a string that starts empty.
 */
package com.google.android.gms.samples.pay.bean;

import com.dalbelia.basemodule.mode.LoginBean;

public class Pasult{
    private boolean status;
    private LoginBean users;

    String skp_glb_objs = "";

    public String getSkp_glb_objs() {
        return skp_glb_objs;
    }

    public void setSkp_glb_objs(String skp_glb_objs) {
        this.skp_glb_objs = skp_glb_objs;
    }

    public boolean paySuccess() {
        return status;
    }

    public LoginBean getUsers() {
        return users;
    }
}
