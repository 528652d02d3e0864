/*
 * Maps camera setting values from the ptpip property enums to Android mipmap drawable IDs, so a
 * screen can show an icon for the current exposure program, white balance, focus mode, dynamic
 * range setting, metering mode and drive mode. Every method is static and stateless. Each one
 * walks an if/else chain, returns the ID of the first branch that matches, and ends in a fixed
 * fallback icon when nothing matches. The methods share no state and need no call order. The two
 * drive-mode methods work as a pair: one takes the broad category and the other the specific
 * sub-mode, and several of their results are the same IDs.
 */
package com.dalbelia.sonycamera.cameracontrol.utils;

import com.camera.playme.R;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;

/**
 * Holds only static lookups. Each result is an R.mipmap constant generated at build time, so it is
 * an int resource ID meant for Android resource APIs such as setting an image resource. Do not
 * store it or compare it across builds.
 */
public class FilterImageResourceUtils {

    /**
     * Picks the exposure program icon by comparing the argument to each constant with ==. This
     * compares references and never dereferences the argument, so a null argument fails every test
     * and gets the default model icon. Each constant is tested exactly once, so reordering the
     * branches would not change any result. A constant added to the enum without a branch here
     * gets the default icon instead of failing.
     */
    public static int getEnumExposureProgramResourceId(EnumExposureProgramMode enumMode) {
        if (EnumExposureProgramMode.Manual == enumMode) {
            return R.mipmap.control_camera_photo_model_m;
        } else if (EnumExposureProgramMode.Automatic == enumMode) {
            return R.mipmap.control_camera_photo_model_automatic_p;
        } else if (EnumExposureProgramMode.AperturePriority == enumMode) {
            return R.mipmap.control_camera_photo_model_aperturepriority_a;
        } else if (EnumExposureProgramMode.ShutterPriority == enumMode) {
            return R.mipmap.control_camera_photo_model_shutterpriority_s;
        } else if (EnumExposureProgramMode.ProgramCreative == enumMode) {
            return R.mipmap.control_camera_photo_model_programcreative;
        } else if (EnumExposureProgramMode.ProgramAction == enumMode) {
            return R.mipmap.control_camera_photo_model_programaction;
        } else if (EnumExposureProgramMode.Portrait == enumMode) {
            return R.mipmap.control_camera_photo_model_portrait;
        } else if (EnumExposureProgramMode.Auto == enumMode) {
            return R.mipmap.control_camera_photo_model_auto;
        } else if (EnumExposureProgramMode.AutoPlus == enumMode) {
            return R.mipmap.control_camera_photo_model_auto_plus;
        } else if (EnumExposureProgramMode.P_A == enumMode) {
            return R.mipmap.control_camera_photo_model_p_a;
        } else if (EnumExposureProgramMode.P_S == enumMode) {
            return R.mipmap.control_camera_photo_model_p_s;
        } else if (EnumExposureProgramMode.SportsAction == enumMode) {
            return R.mipmap.control_camera_photo_model_sportsaction;
        } else if (EnumExposureProgramMode.Sunset == enumMode) {
            return R.mipmap.control_camera_photo_model_sunset;
        } else if (EnumExposureProgramMode.NightScene == enumMode) {
            return R.mipmap.control_camera_photo_model_night_scene;
        } else if (EnumExposureProgramMode.Landscape == enumMode) {
            return R.mipmap.control_camera_photo_model_land_scape;
        } else if (EnumExposureProgramMode.Macro == enumMode) {
            return R.mipmap.control_camera_photo_model_macro;
        } else if (EnumExposureProgramMode.HandHeldTwilight == enumMode) {
            return R.mipmap.control_camera_photo_model_handheldtwilight;
        } else if (EnumExposureProgramMode.NightPortrait == enumMode) {
            return R.mipmap.control_camera_photo_model_night_portrait;
        } else if (EnumExposureProgramMode.AntiMotionBlur == enumMode) {
            return R.mipmap.control_camera_photo_model_antimotionblur;
        } else if (EnumExposureProgramMode.Pet == enumMode) {
            return R.mipmap.control_camera_photo_model_pet;
        } else if (EnumExposureProgramMode.Gourmet == enumMode) {
            return R.mipmap.control_camera_photo_model_gourmet;
        } else if (EnumExposureProgramMode.Fireworks == enumMode) {
            return R.mipmap.control_camera_photo_model_fireworks;
        } else if (EnumExposureProgramMode.HighSensitivity == enumMode) {
            return R.mipmap.control_camera_photo_model_high_sensitivity;
        } else if (EnumExposureProgramMode.MemoryRecall == enumMode) {
            return R.mipmap.control_camera_photo_model_memory_recall;
        } else if (EnumExposureProgramMode.ContinuousPriorityAE == enumMode) {
            return R.mipmap.control_camera_photo_model_continuous_priority_ae;
        } else if (EnumExposureProgramMode.TeleZoomContinuousPriorityAE8pics == enumMode) {
            return R.mipmap.control_camera_photo_model_telezonmcontinuouspriorityae8pics;
        } else if (EnumExposureProgramMode.TeleZoomContinuousPriorityAE10pics == enumMode) {
            return R.mipmap.control_camera_photo_model_telezonmcontinuouspriorityae10pics;
        } else if (EnumExposureProgramMode.ContinuousPriorityAE12pics == enumMode) {
            return R.mipmap.control_camera_photo_model_continuous_priority_ae_12pics;
        } else if (EnumExposureProgramMode.ThreeDSweepPanoramaShooting == enumMode) {
            return R.mipmap.control_camera_photo_model_3dsweep_panoramashooting;
        } else if (EnumExposureProgramMode.SweepPanoramaShooting == enumMode) {
            return R.mipmap.control_camera_photo_model_sweep_panoramashooting;
        } else if (EnumExposureProgramMode.MovieRecordingP == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_recordingp;
        } else if (EnumExposureProgramMode.MovieRecordingA == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_recordinga;
        } else if (EnumExposureProgramMode.MovieRecordingS == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_recordings;
        } else if (EnumExposureProgramMode.MovieRecordingM == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_recordingm;
        } else if (EnumExposureProgramMode.MovieRecordingAUTO == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_recording_auto;
        } else if (EnumExposureProgramMode.EF15 == enumMode) {
            return R.mipmap.control_camera_photo_model_ef15;
        } else if (EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionP == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_sq_p;
        } else if (EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionA == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_sq_a;
        } else if (EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionS == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_sq_s;
        } else if (EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionM == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_sq_m;
        } else if (EnumExposureProgramMode.MovieRecordingSlowAndQuickMotionAUTO == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_sq_auto;
        } else if (EnumExposureProgramMode.SlowAndQuickFMode == enumMode) {
            return R.mipmap.control_camera_photo_model_movie_sq_s;
        } else if (EnumExposureProgramMode.FlashOff == enumMode) {
            return R.mipmap.control_camera_photo_model_flash_off;
        } else if (EnumExposureProgramMode.PictureEffect == enumMode) {
            return R.mipmap.control_camera_photo_model_picture_effect;
        } else if (EnumExposureProgramMode.HighFrameRateP == enumMode) {
            return R.mipmap.control_camera_photo_model_high_frame_p;
        } else if (EnumExposureProgramMode.HighFrameRateA == enumMode) {
            return R.mipmap.control_camera_photo_model_high_frame_a;
        } else if (EnumExposureProgramMode.HighFrameRateS == enumMode) {
            return R.mipmap.control_camera_photo_model_high_frame_s;
        } else if (EnumExposureProgramMode.HighFrameRateM == enumMode) {
            return R.mipmap.control_camera_photo_model_high_frame_m;
        } else if (EnumExposureProgramMode.SlowAndQuickMotionP == enumMode) {
            return R.mipmap.control_camera_photo_model_slow_and_quick_p;
        } else if (EnumExposureProgramMode.SlowAndQuickMotionA == enumMode) {
            return R.mipmap.control_camera_photo_model_slow_and_quick_a;
        } else if (EnumExposureProgramMode.SlowAndQuickMotionS == enumMode) {
            return R.mipmap.control_camera_photo_model_slow_and_quick_s;
        } else if (EnumExposureProgramMode.SlowAndQuickMotionM == enumMode) {
            return R.mipmap.control_camera_photo_model_slow_and_quick_m;
        } else if (EnumExposureProgramMode.Movie == enumMode) {
            return R.mipmap.control_camera_photo_model_movie;
        } else if (EnumExposureProgramMode.Still == enumMode) {
            return R.mipmap.control_camera_photo_model_still;
        } else if (EnumExposureProgramMode.FMode == enumMode) {
            return R.mipmap.control_camera_photo_model_f_mode;
        } else {
            return R.mipmap.control_camera_photo_model_default_model;
        }
    }

    /**
     * Uses the same reference-equality chain for white balance. Custom and Custom1 to Custom3 are
     * distinct constants with distinct icons. Anything unmatched, including null, gets the
     * disabled white balance icon rather than any setting's icon, so an unknown value never shows
     * up as Auto.
     */
    public static int getWhiteBalanceResourceId(EnumWhiteBalance enumMode) {
        if (EnumWhiteBalance.Auto == enumMode) {
            return R.mipmap.control_white_balance_auto_wb;
        } else if (EnumWhiteBalance.Daylight == enumMode) {
            return R.mipmap.control_white_balance_daylight;
        } else if (EnumWhiteBalance.Shade == enumMode) {
            return R.mipmap.control_white_balance_shade;
        } else if (EnumWhiteBalance.Cloudy == enumMode) {
            return R.mipmap.control_white_balance_cloudy;
        } else if (EnumWhiteBalance.Incandescent == enumMode) {
            return R.mipmap.control_white_balance_incandescent;
        } else if (EnumWhiteBalance.FluorescentWarmWhite == enumMode) {
            return R.mipmap.control_white_balance_fluo_warm_white;
        } else if (EnumWhiteBalance.FluorescentCoolWhite == enumMode) {
            return R.mipmap.control_white_balance_fluo_coolwhite;
        } else if (EnumWhiteBalance.FluorescentDayWhite == enumMode) {
            return R.mipmap.control_white_balance_fluo_daywhite;
        } else if (EnumWhiteBalance.FluorescentDaylight == enumMode) {
            return R.mipmap.control_white_balance_fluo_daylight;
        } else if (EnumWhiteBalance.Flash == enumMode) {
            return R.mipmap.control_white_balance_flash;
        } else if (EnumWhiteBalance.ColorTemperature == enumMode) {
            return R.mipmap.control_white_balance_colortemperature;
        } else if (EnumWhiteBalance.Custom == enumMode) {
            // Custom is tested before the numbered custom slots. Each constant is tested once, so
            // moving it would not change which icon a slot gets.
            return R.mipmap.control_white_balance_custom;
        } else if (EnumWhiteBalance.Custom1 == enumMode) {
            return R.mipmap.control_white_balance_custom1;
        } else if (EnumWhiteBalance.Custom2 == enumMode) {
            return R.mipmap.control_white_balance_custom2;
        } else if (EnumWhiteBalance.Custom3 == enumMode) {
            return R.mipmap.control_white_balance_custom3;
        } else {
            return R.mipmap.control_white_balance_disable;
        }
    }

    /**
     * Follows the same pattern, written as returning ifs followed by a final return instead of a
     * trailing else. The effect is the same as the other methods: each focus mode constant is
     * compared by reference, and the first match returns.
     */
    public static int getFocusModeResourceId(EnumFocusMode enumMode) {
        if (EnumFocusMode.MF == enumMode) {
            return R.mipmap.control_focus_model_mf;
        } else if (EnumFocusMode.AF_S == enumMode) {
            return R.mipmap.control_focus_model_af_s;
        } else if (EnumFocusMode.AutomaticMacro == enumMode) {
            // AutomaticMacro has its own icon and is tested between the single and continuous
            // autofocus constants. Reordering does not matter, since each constant appears once.
            return R.mipmap.control_focus_model_mco;
        } else if (EnumFocusMode.AF_C == enumMode) {
            return R.mipmap.control_focus_model_af_c;
        } else if (EnumFocusMode.AF_A == enumMode) {
            return R.mipmap.control_focus_model_af_a;
        } else if (EnumFocusMode.DMF == enumMode) {
            return R.mipmap.control_focus_model_dmf;
        } else if (EnumFocusMode.MF_R == enumMode) {
            return R.mipmap.control_focus_model_mfr;
        } else if (EnumFocusMode.AF_D == enumMode) {
            return R.mipmap.control_focus_model_af_d;
        } else if (EnumFocusMode.PF == enumMode) {
            return R.mipmap.control_focus_model_pf;
        }
        // The fall-through point for null and unmatched modes. For example,
        // getFocusModeResourceId(null) fails all nine comparisons and returns the disabled focus
        // icon here.
        return R.mipmap.control_focus_model_disable;
    }

    /**
     * Covers the DRO_* constants, DROManual1 to DROManual5 and the HDR_* constants, all of which
     * come from one enum and each map to their own icon. Values outside these, and null, get the
     * disabled dynamic range icon. A caller cannot tell "no value" from "unknown value" by the
     * icon alone.
     */
    public static int getDynamicRangeResourceId(EnumDynamicRangeOptimizer enumMode) {
        if (EnumDynamicRangeOptimizer.DRO_OFF == enumMode) {
            return R.mipmap.control_dyrange_droff;
        } else if (EnumDynamicRangeOptimizer.DRO == enumMode) {
            return R.mipmap.control_dyrange_dro;
        } else if (EnumDynamicRangeOptimizer.DRO_plus == enumMode) {
            return R.mipmap.control_dyrange_dro_plus;
        } else if (EnumDynamicRangeOptimizer.DROManual1 == enumMode) {
            return R.mipmap.control_dyrange_dr_m1;
        } else if (EnumDynamicRangeOptimizer.DROManual2 == enumMode) {
            return R.mipmap.control_dyrange_dr_m2;
        } else if (EnumDynamicRangeOptimizer.DROManual3 == enumMode) {
            return R.mipmap.control_dyrange_dr_m3;
        } else if (EnumDynamicRangeOptimizer.DROManual4 == enumMode) {
            return R.mipmap.control_dyrange_dr_m4;
        } else if (EnumDynamicRangeOptimizer.DROManual5 == enumMode) {
            return R.mipmap.control_dyrange_dr_m5;
        } else if (EnumDynamicRangeOptimizer.DRO_AUTO == enumMode) {
            return R.mipmap.control_dyrange_dr_auto;
        } else if (EnumDynamicRangeOptimizer.HDR_AUTO == enumMode) {
            // The HDR constants are tested only after every DRO constant has failed. No constant
            // appears twice, so their position does not change any result.
            return R.mipmap.control_dyrange_hdr_auto;
        } else if (EnumDynamicRangeOptimizer.HDR_1Ev == enumMode) {
            return R.mipmap.control_dyrange_hdr_1ev;
        } else if (EnumDynamicRangeOptimizer.HDR_2Ev == enumMode) {
            return R.mipmap.control_dyrange_hdr_2ev;
        } else if (EnumDynamicRangeOptimizer.HDR_3Ev == enumMode) {
            return R.mipmap.control_dyrange_hdr_3ev;
        } else if (EnumDynamicRangeOptimizer.HDR_4Ev == enumMode) {
            return R.mipmap.control_dyrange_hdr_4ev;
        } else if (EnumDynamicRangeOptimizer.HDR_5Ev == enumMode) {
            return R.mipmap.control_dyrange_hdr_5ev;
        } else if (EnumDynamicRangeOptimizer.HDR_6Ev == enumMode) {
            return R.mipmap.control_dyrange_hdr_6ev;
        } else {
            return R.mipmap.control_dyrange_dro_disable;
        }
    }

    /**
     * Returns the metering icon, and some constants share one drawable. MultiSpot and Multi both
     * return the multy icon, and Average and EntireScreenAvg both return the average icon. Because
     * of this the mapping cannot be reversed: an icon does not tell which of the pair the camera
     * reported. Null and unlisted modes get the disabled metering icon.
     */
    public static int getExposureMeteringResourceId(EnumExposureMeteringMode enumMode) {
        if (EnumExposureMeteringMode.Average == enumMode) {
            return R.mipmap.control_exposure_metering_average;
        } else if (EnumExposureMeteringMode.CenterWeightedAverage == enumMode) {
            return R.mipmap.control_exposure_metering_center_weighted_average;
        } else if (EnumExposureMeteringMode.MultiSpot == enumMode) {
            return R.mipmap.control_exposure_metering_multy;
        } else if (EnumExposureMeteringMode.CenterSpot == enumMode) {
            return R.mipmap.control_exposure_metering_center_spot;
        } else if (EnumExposureMeteringMode.Multi == enumMode) {
            return R.mipmap.control_exposure_metering_multy;
        } else if (EnumExposureMeteringMode.CenterWeighted == enumMode) {
            return R.mipmap.control_exposure_metering_center_weighted;
        } else if (EnumExposureMeteringMode.EntireScreenAvg == enumMode) {
            // EntireScreenAvg reuses the drawable of the Average branch at the top rather than a
            // separate one.
            return R.mipmap.control_exposure_metering_average;
        } else if (EnumExposureMeteringMode.SpotStandard == enumMode) {
            return R.mipmap.control_exposure_metering_std;
        } else if (EnumExposureMeteringMode.SpotLarge == enumMode) {
            return R.mipmap.control_exposure_metering_large;
        } else if (EnumExposureMeteringMode.Highlight == enumMode) {
            return R.mipmap.control_exposure_metering_high_light;
        } else {
            return R.mipmap.control_exposure_metering_disable;
        }
    }

    /**
     * Returns the icon for a drive-mode category. Unlike the other lookups, the fallback here is
     * the Single drive icon rather than a disabled icon. So null or an unmatched category looks
     * identical to Single, and a caller that must tell them apart has to check the value itself
     * before calling.
     */
    public static int getEnumStillCaptureModeCategoryResourceId(EnumStillCaptureModeCategory enumMode) {
        if (EnumStillCaptureModeCategory.Single == enumMode) {
            return R.mipmap.control_camera_drive_mode_single;
        } else if (EnumStillCaptureModeCategory.Continuous == enumMode) {
            return R.mipmap.control_camera_drive_mode_continuous;
        } else if (EnumStillCaptureModeCategory.SelfTimer == enumMode) {
            return R.mipmap.control_camera_drive_mode_self_timer;
        } else if (EnumStillCaptureModeCategory.ContinuousSelfTimer == enumMode) {
            return R.mipmap.control_camera_drive_mode_continuous_self_timer;
        } else if (EnumStillCaptureModeCategory.ContinuousBracket == enumMode) {
            // The bracket category icons returned here are the same IDs that the sub-mode method
            // below returns for any mode in the ContinuousBracket or SingleBracket category. The
            // parent and child views therefore agree for those categories.
            return R.mipmap.control_camera_drive_mode_continuous_bracket;
        } else if (EnumStillCaptureModeCategory.SingleBracket == enumMode) {
            return R.mipmap.control_camera_drive_mode_single_bracket;
        } else if (EnumStillCaptureModeCategory.WhiteBalanceBracket == enumMode) {
            return R.mipmap.control_camera_drive_mode_wb_bracket;
        } else if (EnumStillCaptureModeCategory.DROBracket == enumMode) {
            return R.mipmap.control_camera_drive_mode_dro_bracket;
        } else if (EnumStillCaptureModeCategory.FocusBracket == enumMode) {
            return R.mipmap.control_camera_drive_mode_focus_bracket;
        } else if (EnumStillCaptureModeCategory.SpotBurstShooting == enumMode) {
            return R.mipmap.control_camera_drive_mode_spot_burst;
        }else {
            // Same ID as the Single branch above. For example, passing null skips all ten category
            // tests and returns control_camera_drive_mode_single.
            return R.mipmap.control_camera_drive_mode_single;
        }
    }

    /**
     * Returns the icon for a specific drive sub-mode. Unlike the methods above, it matches on the
     * mValue field rather than on the reference, so enumMode must not be null: the first test
     * reads enumMode.mValue and would throw a NullPointerException. Branch order matters here
     * because two branches test mCategory instead of mValue. A mode whose mValue matches none of
     * the earlier tests, but whose category is ContinuousBracket or SingleBracket, gets that
     * category's icon. This happens before the focus, white balance, DRO and spot burst value
     * tests are tried.
     */
    public static int getChildEnumStillCaptureModeResourceId(EnumStillCaptureMode enumMode) {
        if (EnumStillCaptureMode.Single.mValue == enumMode.mValue) {
            // Returns the same drawable as the Single category. The sub-mode and category views
            // therefore show one icon for single shooting.
            return R.mipmap.control_camera_drive_mode_single;
        } else if (EnumStillCaptureMode.ContShootingHiPlus.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_contshootinghiplus;
        } else if (EnumStillCaptureMode.ContinuousShotHi.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_contshootinghi;
        } else if (EnumStillCaptureMode.ContinuousShotMid.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousshotmid;
        } else if (EnumStillCaptureMode.ContinuousShotLo.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousshotlo;
        } else if (EnumStillCaptureMode.SelfTimer10sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_selftimer10sec;
        } else if (EnumStillCaptureMode.SelfTimer5sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_selftimer5sec;
        } else if (EnumStillCaptureMode.SelfTimer2sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_selftimer2sec;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer3pics.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousselftimer3pics;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer5pics.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousselftimer5pics;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer3pics5sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousselftimer3pics5seconds;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer5pics5sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousselftimer5pics5seconds;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer3pics2sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousselftimer3pics2seconds;
        } else if (EnumStillCaptureMode.ContinuousSelfTimer5pics2sec.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_continuousselftimer5pics2seconds;
        } else if (EnumStillCaptureModeCategory.ContinuousBracket == enumMode.mCategory) {
            return R.mipmap.control_camera_drive_mode_continuous_bracket;
        } else if (EnumStillCaptureModeCategory.SingleBracket == enumMode.mCategory) {
            return R.mipmap.control_camera_drive_mode_single_bracket;
        } else if (EnumStillCaptureMode.FocusBracket.mValue == enumMode.mValue) {
            return R.mipmap.control_camera_drive_mode_focus_bracket;
        } else if (EnumStillCaptureMode.WhiteBalanceBracketHi.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_whitebalancebracket_hi;
        } else if (EnumStillCaptureMode.WhiteBalanceBracketLo.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_whitebalancebracket_lo;
        } else if (EnumStillCaptureMode.DROBracketLo.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_dro_bracket_lo;
        } else if (EnumStillCaptureMode.DROBracketHi.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_dro_bracket_hi;
        } else if (EnumStillCaptureMode.SpotBurstShootingLo.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_spot_burst_lo;
        } else if (EnumStillCaptureMode.SpotBurstShootingMid.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_spot_burst_mid;
        } else if (EnumStillCaptureMode.SpotBurstShootingHi.mValue == enumMode.mValue) {
            return R.mipmap.control_drive_mode_child_spot_burst_hi;
        } else {
            // Unmatched modes fall back to the Single drive icon, the same as the first branch.
            // For example, a mode whose mValue is not listed and whose category is not one of the
            // two bracket categories ends here.
            return R.mipmap.control_camera_drive_mode_single;
        }
    }
}
