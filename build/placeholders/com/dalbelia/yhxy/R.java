package com.dalbelia.yhxy;

/**
 * Build placeholder: stands in for com.dalbelia.yhxy.R until its part compiles; deleted then.
 * Holds the one name the app's screens use, with its committed value.
 */
public final class R {

    public static final class string {
        public static final int vip_no_net_prompt = 2131755970;
    }
}
