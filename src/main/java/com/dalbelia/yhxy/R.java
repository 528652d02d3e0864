package com.dalbelia.yhxy;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2131034186;
        public static final int textColor = 2131034479;
        public static final int textColorBlack = 2131034480;
        public static final int textColorHint = 2131034481;
        public static final int textColorMain = 2131034484;
        public static final int textColorWhite = 2131034485;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int fhuawei = 2131165338;
        public static final int fwx = 2131165339;
        public static final int fzfb = 2131165340;
        public static final int huawei = 2131165356;
        public static final int wx = 2131165604;
        public static final int yhxy_bg_acc_c6 = 2131165605;
        public static final int yhxy_bg_fankui_kefu = 2131165606;
        public static final int yhxy_bg_white_c10 = 2131165607;
        public static final int yhxy_bg_white_solid_acc_c30 = 2131165608;
        public static final int yhxy_bg_white_stroke_acc_c30 = 2131165609;
        public static final int yhxy_bkuang = 2131165610;
        public static final int yhxy_bt = 2131165611;
        public static final int yhxy_fk_guanbi = 2131165612;
        public static final int yhxy_fk_tianjia = 2131165613;
        public static final int yhxy_guanbi_set = 2131165614;
        public static final int yhxy_jjt = 2131165615;
        public static final int yhxy_rbtn = 2131165616;
        public static final int yhxy_sj = 2131165617;
        public static final int yhxy_skuang = 2131165618;
        public static final int yhxy_unxz = 2131165619;
        public static final int yhxy_wx = 2131165620;
        public static final int yhxy_xz = 2131165621;
        public static final int zfb = 2131165622;
    }

    public static final class id {
        private id() {
        }

        public static final int bt_dismiss = 2131230918;
        public static final int bt_submit = 2131230934;
        public static final int btnSubmit = 2131230947;
        public static final int cbAgree = 2131230968;
        public static final int etCall = 2131231083;
        public static final int etMessage = 2131231085;
        public static final int etXinHao = 2131231089;
        public static final int imgBtnBack = 2131231183;
        public static final int imgBtnDel = 2131231184;
        public static final int imgLogo = 2131231190;
        public static final int imgView = 2131231194;
        public static final int llCall = 2131231291;
        public static final int llCallWx = 2131231292;
        public static final int llContent = 2131231293;
        public static final int llDialogBox = 2131231295;
        public static final int noNetLayout = 2131231424;
        public static final int progressBar = 2131231477;
        public static final int rBtn1 = 2131231496;
        public static final int radioGroup = 2131231499;
        public static final int rl_top = 2131231537;
        public static final int scrollView = 2131231587;
        public static final int textView = 2131231717;
        public static final int tvBtnAgreed = 2131231771;
        public static final int tvBtnExit = 2131231773;
        public static final int tvBtnLeft = 2131231774;
        public static final int tvBtnLogin = 2131231775;
        public static final int tvBtnRight = 2131231776;
        public static final int tvLogoName = 2131231843;
        public static final int tvMessage = 2131231847;
        public static final int tvMessage1 = 2131231848;
        public static final int tvMessage2 = 2131231849;
        public static final int tvMessage3 = 2131231850;
        public static final int tvMessage4 = 2131231851;
        public static final int tvMessageLength = 2131231852;
        public static final int tvTitle = 2131231897;
        public static final int tvVersion = 2131231901;
        public static final int tvYhxy = 2131231913;
        public static final int tvYszc = 2131231914;
        public static final int tv_desc = 2131231935;
        public static final int tv_title = 2131231966;
        public static final int txt_kefu = 2131231985;
        public static final int txt_kefu_tell = 2131231986;
        public static final int webView = 2131232034;
    }

    public static final class layout {
        private layout() {
        }

        public static final int popup_common_prompt = 2131427651;
        public static final int user_act_user_login = 2131427732;
        public static final int yhxy_act_about = 2131427743;
        public static final int yhxy_act_detail = 2131427744;
        public static final int yhxy_act_yhxy_show = 2131427745;
        public static final int yhxy_dialog_account_del = 2131427746;
        public static final int yhxy_dialog_userxy = 2131427747;
        public static final int yhxy_dialog_userxy_v2 = 2131427749;
        public static final int yhxy_dialog_web = 2131427750;
        public static final int yhxy_item_img = 2131427751;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int net_wlkby = 2131558768;
        public static final int splash_berder_iamge = 2131558777;
    }

    public static final class string {
        private string() {
        }

        public static final int about_us = 2131755035;
        public static final int account_hw = 2131755036;
        public static final int account_wx = 2131755041;
        public static final int agree_resume = 2131755045;
        public static final int agress = 2131755046;
        public static final int appXyNsg = 2131755049;
        public static final int call_method = 2131755101;
        public static final int call_phone = 2131755102;
        public static final int call_us = 2131755103;
        public static final int common_confirm_dialog = 2131755119;
        public static final int common_prompt_logout = 2131755136;
        public static final int copy_wx = 2131755158;
        public static final int del_account = 2131755191;
        public static final int del_account_check_msg = 2131755192;
        public static final int del_account_message = 2131755193;
        public static final int detail_mark = 2131755194;
        public static final int fankuijianyi = 2131755213;
        public static final int fk_detail_tip_1 = 2131755225;
        public static final int fk_detail_tip_2 = 2131755226;
        public static final int fk_success = 2131755227;
        public static final int fk_time = 2131755228;
        public static final int fk_type = 2131755229;
        public static final int fk_type_2 = 2131755230;
        public static final int gnjy = 2131755253;
        public static final int is_del_account = 2131755347;
        public static final int kf_wx_copy_complete = 2131755350;
        public static final int login_resume = 2131755352;
        public static final int login_success = 2131755353;
        public static final int network_error_resubmit = 2131755438;
        public static final int no_aggree = 2131755443;
        public static final int not_use = 2131755451;
        public static final int now_login = 2131755453;
        public static final int ok = 2131755455;
        public static final int please_detail_mark = 2131755507;
        public static final int please_gou_agree_retry = 2131755508;
        public static final int please_gou_agree_yhxy_yszc = 2131755509;
        public static final int please_input_detail_question = 2131755510;
        public static final int please_input_phone_type = 2131755511;
        public static final int please_input_you_phone_number = 2131755512;
        public static final int submit = 2131755751;
        public static final int submit_question_ing = 2131755752;
        public static final int tel_p = 2131755768;
        public static final int text_cancel = 2131755789;
        public static final int text_confirm = 2131755794;
        public static final int text_confirm_dialog = 2131755796;
        public static final int vip_no_net_prompt = 2131755970;
        public static final int wtfk = 2131755984;
        public static final int wx_p = 2131755985;
        public static final int wxts = 2131755986;
        public static final int yhxy = 2131755993;
        public static final int yhxyMessage1 = 2131755994;
        public static final int yhxyMessage2 = 2131755995;
        public static final int yhxyMessage3 = 2131755996;
        public static final int yhxyMessage4 = 2131755997;
        public static final int yhxyMessageV2_1 = 2131755998;
        public static final int yhxyMessageV2_2 = 2131755999;
        public static final int yhxyMessageV2_3 = 2131756000;
        public static final int yhxyMessageV2_4 = 2131756001;
        public static final int ysxy_agree_title = 2131756011;
        public static final int yszc = 2131756012;
    }
}
