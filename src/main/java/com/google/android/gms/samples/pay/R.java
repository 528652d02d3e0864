package com.google.android.gms.samples.pay;

public final class R {
    public static final class color {
        public static final int accent = 2131034144;
        public static final int accent_alpha26 = 2131034145;
        public static final int primary = 2131034403;
        public static final int primaryDark = 2131034404;
        private color() {
        }
    }
    public static final class dimen {
        public static final int buy_button_height = 2131099733;
        public static final int buy_button_min_width = 2131099734;
        public static final int buy_button_width = 2131099735;
        public static final int margin_large = 2131100215;
        public static final int margin_xlarge = 2131100216;
        public static final int padding_small = 2131100471;
        private dimen() {
        }
    }
    public static final class drawable {
        public static final int check_circle = 2131165304;
        public static final int ts_10_11019a = 2131165553;
        private drawable() {
        }
    }
    public static final class id {
        public static final int success_activity = 2131231677;
        public static final int tv_skuid;
        public static final int googlePayButton;
        public static final int detailDescription;
        public static final int detailImage;
        public static final int detailPrice;
        public static final int detailTitle;
        public static final int payment_success_description;
        public static final int success_image;
        static {
            tv_skuid=2131231960;
            googlePayButton=2131231146;
            detailDescription=2131231043;
            detailImage=2131231044;
            detailPrice=2131231045;
            detailTitle=2131231046;
            payment_success_description=2131231457;
            success_image=2131231678;
        }

        private id() {
        }
    }
    public static final class layout {
        public static final int activity_checkout;
        public static final int activity_checkout_success;
        public static final int activity_pay_demo;
        static {
            activity_checkout=2131427394;
            activity_checkout_success=2131427395;
            activity_pay_demo=2131427416;
        }
        private layout() {
        }
    }
    public static final class mipmap {
        public static final int ic_launcher = 2131558701;
        public static final int ic_launcher_round = 2131558702;
        private mipmap() {
        }
    }
    public static final class string {
        public static final int book_with_googlepay_button_content_description = 2131755092;
        public static final int buy_with_googlepay_button_content_description = 2131755100;
        public static final int checkout_item_description = 2131755111;
        public static final int checkout_with_googlepay_button_content_description = 2131755112;
        public static final int donate_with_googlepay_button_content_description = 2131755197;
        public static final int gateway_replace_name_example = 2131755252;
        public static final int google_pay_status_unavailable;
        public static final int googlepay_button_content_description = 2131755255;
        public static final int order_with_googlepay_button_content_description = 2131755457;
        public static final int overlay_content_description = 2131755458;
        public static final int pay_query_fail;
        public static final int pay_with_googlepay_button_content_description = 2131755465;
        public static final int payments_show_name;
        public static final int prompt_pay_failure;
        public static final int prompt_pay_success;
        public static final int store_name = 2131755750;
        public static final int subscribe_with_googlepay_button_content_description = 2131755753;
        public static final int text_content_description = 2131755803;
        static {
            google_pay_status_unavailable=2131755254;
            pay_query_fail=2131755464;
            payments_show_name=2131755466;
            prompt_pay_failure=2131755538;
            prompt_pay_success=2131755539;
        }
        private string() {
        }
    }
    public static final class style {
        public static final int AppTheme = 2131820553;
        public static final int AppTheme_AppBarOverlay = 2131820554;
        public static final int AppTheme_NoActionBar = 2131820555;
        public static final int AppTheme_PopupOverlay = 2131820556;
        private style() {
        }
    }
    private R() {
    }
}
