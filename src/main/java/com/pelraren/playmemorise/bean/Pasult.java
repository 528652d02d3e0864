/*
 * Holds a status flag read through paySuccess(), a LoginBean from getUsers(), and skp_glb_objs,
 * which starts as "" and is the only field with a setter.
 */
package com.pelraren.playmemorise.bean;

import com.dalbelia.basemodule.mode.LoginBean;

public class Pasult {

    String skp_glb_objs="";

    public String getSkp_glb_objs() {
        return skp_glb_objs;
    }

    public void setSkp_glb_objs(String skp_glb_objs) {
        this.skp_glb_objs = skp_glb_objs;
    }

    private boolean status;
    private LoginBean users;

    public boolean paySuccess() {
        return status;
    }

    public LoginBean getUsers() {
        return users;
    }
}
