/*
 * Gives access to the shared EnDeApi instance and reports encryption and signing as switched on,
 * since both flags always return true.
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.endelib.EnDeApi;

public class EnDeHelp {

    public static EnDeApi getHelp(){
        return EnDeApi.getInstance();
    }

    public static boolean isOpen(){
        return true;
    }

    public static boolean isSignOpen(){
        return true;
    }
}
