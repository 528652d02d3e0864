package com.bralevio.sonyinput;

public final class R {

    private R() { /* empty */ }

    public static final class drawable {
        public static final int check_no = 2131165305;
        public static final int check_yes = 2131165306;
        public static final int common_back_btn = 2131165307;
        public static final int ic_nfc = 2131165368;
        public static final int ic_statusbar = 2131165369;
        public static final int image_bottom_bar_download_btn = 2131165370;
        public static final int image_header_filter_cancel_btn = 2131165371;
        public static final int no_picture = 2131165444;
        public static final int seekbar_style = 2131165526;
        public static final int selector_common_btn = 2131165529;

        private drawable() { /* empty */ }
    }

    public static final class id {
        public static final int AEL = 2131230720;
        public static final int AspectRatio = 2131230722;
        public static final int BatteryRemaining = 2131230729;
        public static final int CompressionFileFormat = 2131230731;
        public static final int DateTimeSetting = 2131230732;
        public static final int DynamicRangeOptimizer = 2131230733;
        public static final int EnumStillCaptureMode = 2131230734;
        public static final int ExposureBiasCompensation = 2131230735;
        public static final int ExposureMeteringMode = 2131230736;
        public static final int ExposureMode = 2131230737;
        public static final int FNumber = 2131230738;
        public static final int FileFormatMovie = 2131230740;
        public static final int FileFormatStill = 2131230741;
        public static final int FlashMode = 2131230744;
        public static final int FunctionOfTouchOperation = 2131230745;
        public static final int HighResolutionSSAdjust = 2131230746;
        public static final int HighResolutionSSSetting = 2131230747;
        public static final int ISOSensitivity = 2131230748;
        public static final int ImageSize = 2131230749;
        public static final int JPEGQuality = 2131230750;
        public static final int LiveviewImageQuality = 2131230751;
        public static final int PositionKeySetting = 2131230755;
        public static final int RawFileType = 2131230756;
        public static final int RecordingFrameRateSetting = 2131230757;
        public static final int RecordingSettingMovie = 2131230758;
        public static final int RedEyeReduction = 2131230759;
        public static final int SelfTimer = 2131230766;
        public static final int WirelessFlashSetting = 2131230770;
        public static final int ZoomSetting = 2131230771;
        public static final int actTakePicture = 2131230807;
        public static final int bt_back = 2131230906;
        public static final int btnCancel = 2131230943;
        public static final int btnLoading = 2131230945;
        public static final int btnOk = 2131230946;
        public static final int camera_status_tv = 2131230960;
        public static final int current_mode_tv = 2131231022;
        public static final int etPassword = 2131231086;
        public static final int etSsid = 2131231087;
        public static final int etUrl = 2131231088;
        public static final int evFilterSpinner = 2131231101;
        public static final int extra_layout = 2131231105;
        public static final int f_num = 2131231106;
        public static final int flash_mode = 2131231120;
        public static final int focus_mode = 2131231126;
        public static final int functionGroup = 2131231135;
        public static final int getAvailableApiList = 2131231136;
        public static final int getAvailableContShootingMode = 2131231137;
        public static final int getAvailableShootMode = 2131231138;
        public static final int getWirelessFlashSetting = 2131231139;
        public static final int imgCheck = 2131231185;
        public static final int imgCover = 2131231187;
        public static final int imgGroup = 2131231188;
        public static final int imgPhoto = 2131231191;
        public static final int imgPicture = 2131231192;
        public static final int imv = 2131231197;
        public static final int iso = 2131231205;
        public static final int live_view_imv = 2131231289;
        public static final int minus_btn = 2131231376;
        public static final int modeCategoryRv = 2131231378;
        public static final int parent = 2131231447;
        public static final int pb_pro = 2131231459;
        public static final int plus_btn = 2131231466;
        public static final int recordingTime = 2131231502;
        public static final int root_view = 2131231541;
        public static final int rv = 2131231549;
        public static final int rvMenu = 2131231557;
        public static final int rvPhoto = 2131231559;
        public static final int scan_view_imv = 2131231582;
        public static final int shotNumSpinner = 2131231612;
        public static final int shot_model_tv = 2131231613;
        public static final int shut_speed = 2131231617;
        public static final int startContShooting = 2131231654;
        public static final int startMovieRec = 2131231656;
        public static final int stillCaptureRv = 2131231667;
        public static final int stopContShooting = 2131231669;
        public static final int stopMovieRec = 2131231670;
        public static final int submitTv = 2131231674;
        public static final int switch_camera_model = 2131231684;
        public static final int take_movie_btn = 2131231700;
        public static final int take_pic_btn = 2131231702;
        public static final int text_clock = 2131231719;
        public static final int title_tv = 2131231743;
        public static final int top = 2131231748;
        public static final int tv = 2131231762;
        public static final int tvBtnCancel = 2131231772;
        public static final int tvFormat = 2131231829;
        public static final int tvSortValue = 2131231887;
        public static final int tvTime = 2131231895;
        public static final int tvTitle = 2131231897;
        public static final int tv_cancel = 2131231926;
        public static final int tv_confirm = 2131231927;
        public static final int videoPlayer = 2131232002;
        public static final int white_balance = 2131232036;

        private id() { /* empty */ }
    }

    public static final class layout {
        public static final int act_agg_folder = 2131427373;
        public static final int act_agg_photo = 2131427374;
        public static final int act_media_show = 2131427376;
        public static final int act_menu = 2131427377;
        public static final int act_photo = 2131427378;
        public static final int activity_http_remote_control = 2131427407;
        public static final int activity_nfc_scan = 2131427415;
        public static final int activity_remote_control = 2131427418;
        public static final int adapter_sony_dir = 2131427431;
        public static final int item_cds_container = 2131427495;
        public static final int item_photo = 2131427541;
        public static final int item_pop_rv_item = 2131427542;
        public static final int pop_layout_date_time_setting = 2131427640;
        public static final int pop_layout_enum_drive_mode = 2131427641;
        public static final int pop_layout_enum_mode_choose = 2131427642;
        public static final int pop_layout_enum_shutter_speed = 2131427643;
        public static final int sony_act_camera_main = 2131427697;
        public static final int sony_act_dir = 2131427698;
        public static final int sony_act_media_show = 2131427699;
        public static final int sony_act_nfc_scan = 2131427700;
        public static final int sony_act_photo = 2131427701;
        public static final int sony_dialog_input_ssid_password = 2131427702;
        public static final int sony_item_cds_container = 2131427703;
        public static final int sony_item_photo = 2131427704;
        public static final int spinner_item = 2131427706;

        private layout() { /* empty */ }
    }

    public static final class mipmap {
        public static final int cs_gb = 2131558606;
        public static final int sys = 2131558784;

        private mipmap() { /* empty */ }
    }

    public static final class string {
        public static final int agg_open_fail = 2131755042;
        public static final int agg_open_success = 2131755043;
        public static final int agg_prompt_contact = 2131755044;
        public static final int remote_title_dyn_rang_optimize = 2131755664;
        public static final int remote_title_dyn_video_format = 2131755666;
        public static final int remote_title_file_type = 2131755667;
        public static final int remote_title_flash = 2131755668;
        public static final int remote_title_focus = 2131755669;
        public static final int remote_title_frame_quality = 2131755670;
        public static final int remote_title_frame_rate = 2131755671;
        public static final int remote_title_jpeg_heif_switch = 2131755672;
        public static final int remote_title_jpeg_quality = 2131755673;
        public static final int remote_title_jpeg_size = 2131755674;
        public static final int remote_title_meter_light = 2131755675;
        public static final int remote_title_mode_operation_setup = 2131755676;
        public static final int remote_title_quick_door = 2131755677;
        public static final int remote_title_raw_file_type = 2131755678;
        public static final int remote_title_red_eye = 2131755679;
        public static final int remote_title_style = 2131755681;
        public static final int remote_title_take_mode = 2131755682;
        public static final int remote_title_touch_fuc = 2131755683;
        public static final int remote_title_white_balance = 2131755684;
        public static final int remote_title_wireless = 2131755685;
        public static final int remote_title_zoom_setup = 2131755686;

        private string() { /* empty */ }
    }

    public static final class xml {
        public static final int nfc_tech_filter = 2131951622;

        private xml() { /* empty */ }
    }
}
