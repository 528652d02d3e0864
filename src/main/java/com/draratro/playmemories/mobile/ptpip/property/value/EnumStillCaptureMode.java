/*
 * Maps each integer still-capture mode code to a constant that bundles the code with a display
 * label, a category, an exposure step and a shot-count string, and turns codes back into
 * constants. The static valueOf(int) does the reverse lookup by scanning every constant in
 * declaration order and comparing mValue, falling back to Undefined when nothing matches. toString
 * returns the display label, so string concatenation and logging show the label rather than the
 * constant name. All five fields are final and set only by the private constructor, so a
 * constant's data cannot change after class loading.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * Declaration order, not code order, fixes ordinal(), compareTo() and the iteration order of
 * values(). For example, ContinuousBracket0_3EV2picsPlus (311863) is declared before
 * ContinuousBracket0_3EV3pics (295735), so sorting constants does not sort their codes. Inserting
 * a constant shifts the ordinal of every constant after it, while mValue stays put.
 */
public enum EnumStillCaptureMode {
    /**
     * Undefined is both the constant for code 0 and the fallback that valueOf(int) returns for
     * unknown codes, so a caller that receives Undefined cannot tell whether the source held 0 or
     * an unlisted value. Its label and shot-count string are both "Undefined", and its EV is
     * EnumStillCaptureModeEv.Undefined.
     */
    Undefined(0, "Undefined", EnumStillCaptureModeCategory.Undefined, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * Single is the one non-bracket constant whose shot-count string is not "Undefined"; it holds
     * the text "Single" there, with code 1 and category Single.
     */
    Single(1, "Single", EnumStillCaptureModeCategory.Single, EnumStillCaptureModeEv.Undefined, "Single"),
    /**
     * The plain continuous entries here and below carry only a code, a label and the Continuous
     * category. Their EV is EnumStillCaptureModeEv.Undefined and their shot-count string is the
     * literal "Undefined", so code reading mShotNum must expect that text rather than a number.
     * Lookups match the exact int: valueOf(98323) returns ContinuousShot and valueOf(98324)
     * returns ContinuousShotSpeedPriority.
     */
    ContinuousShotHi(65538, "Continuous Shot hi", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingHiPlus(98320, "Cont. Shooting Hi+", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingHiLive(98321, "Cont. Shooting Hi-Live", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShotLo(98322, "Continuous Shot lo", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShot(98323, "Continuous Shot", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShotSpeedPriority(98324, "Continuous Shot Speed Priority", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousShotMid(98325, "Continuous Shot mid", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingMidLive(98326, "Cont. Shooting Mid-Live", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContShootingLoLive(98327, "Cont. Shooting Lo-Live", EnumStillCaptureModeCategory.Continuous, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * Timelapse is the only constant in the TimeLapse category; like the other non-bracket
     * entries, it carries no EV step or shot count.
     */
    Timelapse(131075, "Timelapse", EnumStillCaptureModeCategory.TimeLapse, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * The three single self-timer constants have consecutive codes 229379, 229380 and 229381, in
     * the order 5, 10 and 2 seconds, so the delay does not grow with the code. The delay appears
     * only in the name and label; no field holds it as a number.
     */
    SelfTimer5sec(229379, "Self Timer 5sec", EnumStillCaptureModeCategory.SelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SelfTimer10sec(229380, "Self Timer 10sec", EnumStillCaptureModeCategory.SelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SelfTimer2sec(229381, "Self Timer 2sec", EnumStillCaptureModeCategory.SelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * Continuous bracket constants pair an EV step (mEv) with a shot-count string (mShotNum) of
     * "2+", "2-", "3", "5", "7" or "9". Which counts exist depends on the step: 0.3, 0.5, 0.7 and
     * 1.0 EV list all six, 1.3 to 2.0 EV stop at "7", and 2.3 to 3.0 EV stop at "5". mShotNum is
     * text, so "2+" and "2-" are distinct values, and Integer.parseInt would throw
     * NumberFormatException on them and on "Undefined".
     */
    ContinuousBracket0_3EV2picsPlus(311863, "Continuous Bracket 0.3EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2+"),
    ContinuousBracket0_3EV2picsMinus(311871, "Continuous Bracket 0.3EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2-"),
    ContinuousBracket0_3EV3pics(295735, "Continuous Bracket 0.3EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "3"),
    ContinuousBracket0_3EV5pics(296247, "Continuous Bracket 0.3EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "5"),
    ContinuousBracket0_3EV7pics(296759, "Continuous Bracket 0.3EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "7"),
    ContinuousBracket0_3EV9pics(297271, "Continuous Bracket 0.3EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_3EV, "9"),
    ContinuousBracket0_5EV2picsPlus(311895, "Continuous Bracket 0.5EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2+"),
    ContinuousBracket0_5EV2picsMinus(311903, "Continuous Bracket 0.5EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2-"),
    ContinuousBracket0_5EV3pics(295767, "Continuous Bracket 0.5EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "3"),
    ContinuousBracket0_5EV5pics(296279, "Continuous Bracket 0.5EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "5"),
    ContinuousBracket0_5EV7pics(296791, "Continuous Bracket 0.5EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "7"),
    ContinuousBracket0_5EV9pics(297303, "Continuous Bracket 0.5EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_5EV, "9"),
    ContinuousBracket0_7EV2picsPlus(311927, "Continuous Bracket 0.7EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2+"),
    ContinuousBracket0_7EV2picsMinus(311935, "Continuous Bracket 0.7EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2-"),
    ContinuousBracket0_7EV3pics(295799, "Continuous Bracket 0.7EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "3"),
    ContinuousBracket0_7EV5pics(296311, "Continuous Bracket 0.7EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "5"),
    ContinuousBracket0_7EV7pics(296823, "Continuous Bracket 0.7EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "7"),
    ContinuousBracket0_7EV9pics(297335, "Continuous Bracket 0.7EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket0_7EV, "9"),
    /**
     * In this 1.0 EV group, as in every step group, the 2+ and 2- codes (311825, 311833) lie far
     * from the 3, 5, 7 and 9 codes (295697 upward). Nothing here derives the shot count from the
     * code; valueOf only matches exact values, and the count comes from mShotNum.
     */
    ContinuousBracket1_0EV2picsPlus(311825, "Continuous Bracket 1.0EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2+"),
    ContinuousBracket1_0EV2picsMinus(311833, "Continuous Bracket 1.0EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2-"),
    ContinuousBracket1_0EV3pics(295697, "Continuous Bracket 1.0EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "3"),
    ContinuousBracket1_0EV5pics(296209, "Continuous Bracket 1.0EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "5"),
    ContinuousBracket1_0EV7pics(296721, "Continuous Bracket 1.0EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "7"),
    ContinuousBracket1_0EV9pics(297233, "Continuous Bracket 1.0EV 9pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_0EV, "9"),
    ContinuousBracket1_3EV2picsPlus(311873, "Continuous Bracket 1.3EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2+"),
    ContinuousBracket1_3EV2picsMinus(311881, "Continuous Bracket 1.3EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2-"),
    ContinuousBracket1_3EV3pics(295745, "Continuous Bracket 1.3EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "3"),
    ContinuousBracket1_3EV5pics(296257, "Continuous Bracket 1.3EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "5"),
    ContinuousBracket1_3EV7pics(296769, "Continuous Bracket 1.3EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_3EV, "7"),
    ContinuousBracket1_5EV2picsPlus(311905, "Continuous Bracket 1.5EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2+"),
    ContinuousBracket1_5EV2picsMinus(311913, "Continuous Bracket 1.5EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2-"),
    ContinuousBracket1_5EV3pics(295777, "Continuous Bracket 1.5EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "3"),
    ContinuousBracket1_5EV5pics(296289, "Continuous Bracket 1.5EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "5"),
    ContinuousBracket1_5EV7pics(296801, "Continuous Bracket 1.5EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_5EV, "7"),
    ContinuousBracket1_7EV2picsPlus(311937, "Continuous Bracket 1.7EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2+"),
    ContinuousBracket1_7EV2picsMinus(311945, "Continuous Bracket 1.7EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2-"),
    ContinuousBracket1_7EV3pics(295809, "Continuous Bracket 1.7EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "3"),
    ContinuousBracket1_7EV5pics(296321, "Continuous Bracket 1.7EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "5"),
    ContinuousBracket1_7EV7pics(296833, "Continuous Bracket 1.7EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket1_7EV, "7"),
    ContinuousBracket2_0EV2picsPlus(311841, "Continuous Bracket 2.0EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2+"),
    ContinuousBracket2_0EV2picsMinus(311849, "Continuous Bracket 2.0EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2-"),
    ContinuousBracket2_0EV3pics(295713, "Continuous Bracket 2.0EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "3"),
    ContinuousBracket2_0EV5pics(296225, "Continuous Bracket 2.0EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "5"),
    ContinuousBracket2_0EV7pics(296737, "Continuous Bracket 2.0EV 7pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_0EV, "7"),
    ContinuousBracket2_3EV2picsPlus(311889, "Continuous Bracket 2.3EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2+"),
    ContinuousBracket2_3EV2picsMinus(311897, "Continuous Bracket 2.3EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2-"),
    ContinuousBracket2_3EV3pics(295761, "Continuous Bracket 2.3EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "3"),
    ContinuousBracket2_3EV5pics(296273, "Continuous Bracket 2.3EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_3EV, "5"),
    ContinuousBracket2_5EV2picsPlus(311921, "Continuous Bracket 2.5EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2+"),
    ContinuousBracket2_5EV2picsMinus(311929, "Continuous Bracket 2.5EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2-"),
    ContinuousBracket2_5EV3pics(295793, "Continuous Bracket 2.5EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "3"),
    ContinuousBracket2_5EV5pics(296305, "Continuous Bracket 2.5EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_5EV, "5"),
    ContinuousBracket2_7EV2picsPlus(311953, "Continuous Bracket 2.7EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2+"),
    ContinuousBracket2_7EV2picsMinus(311961, "Continuous Bracket 2.7EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2-"),
    ContinuousBracket2_7EV3pics(295825, "Continuous Bracket 2.7EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "3"),
    ContinuousBracket2_7EV5pics(296337, "Continuous Bracket 2.7EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket2_7EV, "5"),
    ContinuousBracket3_0EV2picsPlus(311857, "Continuous Bracket 3.0EV 2pics+", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2+"),
    ContinuousBracket3_0EV2picsMinus(311865, "Continuous Bracket 3.0EV 2pics-", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2-"),
    ContinuousBracket3_0EV3pics(295729, "Continuous Bracket 3.0EV 3pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "3"),
    ContinuousBracket3_0EV5pics(296241, "Continuous Bracket 3.0EV 5pics", EnumStillCaptureModeCategory.ContinuousBracket, EnumStillCaptureModeEv.Bracket3_0EV, "5"),
    /**
     * Single bracket constants repeat the continuous bracket set one for one, with the same EV
     * steps and shot-count strings; only the category (SingleBracket), label and code differ. For
     * example, ContinuousBracket1_0EV3pics is 295697 while SingleBracket1_0EV3pics is 361232. Code
     * that needs the step or count should read mEv and mShotNum, which match across the two
     * families.
     */
    SingleBracket0_3EV2picsPlus(377398, "Single Bracket 0.3EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2+"),
    SingleBracket0_3EV2picsMinus(377406, "Single Bracket 0.3EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "2-"),
    SingleBracket0_3EV3pics(361270, "Single Bracket 0.3EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "3"),
    SingleBracket0_3EV5pics(361782, "Single Bracket 0.3EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "5"),
    SingleBracket0_3EV7pics(362294, "Single Bracket 0.3EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "7"),
    SingleBracket0_3EV9pics(362806, "Single Bracket 0.3EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_3EV, "9"),
    SingleBracket0_5EV2picsPlus(377430, "Single Bracket 0.5EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2+"),
    SingleBracket0_5EV2picsMinus(377438, "Single Bracket 0.5EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "2-"),
    SingleBracket0_5EV3pics(361302, "Single Bracket 0.5EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "3"),
    SingleBracket0_5EV5pics(361814, "Single Bracket 0.5EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "5"),
    SingleBracket0_5EV7pics(362326, "Single Bracket 0.5EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "7"),
    SingleBracket0_5EV9pics(362838, "Single Bracket 0.5EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_5EV, "9"),
    SingleBracket0_7EV2picsPlus(377462, "Single Bracket 0.7EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2+"),
    SingleBracket0_7EV2picsMinus(377470, "Single Bracket 0.7EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "2-"),
    SingleBracket0_7EV3pics(361334, "Single Bracket 0.7EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "3"),
    SingleBracket0_7EV5pics(361846, "Single Bracket 0.7EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "5"),
    SingleBracket0_7EV7pics(362358, "Single Bracket 0.7EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "7"),
    SingleBracket0_7EV9pics(362870, "Single Bracket 0.7EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket0_7EV, "9"),
    SingleBracket1_0EV2picsPlus(377360, "Single Bracket 1.0EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2+"),
    SingleBracket1_0EV2picsMinus(377368, "Single Bracket 1.0EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "2-"),
    SingleBracket1_0EV3pics(361232, "Single Bracket 1.0EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "3"),
    SingleBracket1_0EV5pics(361744, "Single Bracket 1.0EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "5"),
    SingleBracket1_0EV7pics(362256, "Single Bracket 1.0EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "7"),
    SingleBracket1_0EV9pics(362768, "Single Bracket 1.0EV 9pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_0EV, "9"),
    SingleBracket1_3EV2picsPlus(377408, "Single Bracket 1.3EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2+"),
    SingleBracket1_3EV2picsMinus(377416, "Single Bracket 1.3EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "2-"),
    SingleBracket1_3EV3pics(361280, "Single Bracket 1.3EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "3"),
    SingleBracket1_3EV5pics(361792, "Single Bracket 1.3EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "5"),
    SingleBracket1_3EV7pics(362304, "Single Bracket 1.3EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_3EV, "7"),
    SingleBracket1_5EV2picsPlus(377440, "Single Bracket 1.5EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2+"),
    SingleBracket1_5EV2picsMinus(377448, "Single Bracket 1.5EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "2-"),
    SingleBracket1_5EV3pics(361312, "Single Bracket 1.5EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "3"),
    SingleBracket1_5EV5pics(361824, "Single Bracket 1.5EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "5"),
    SingleBracket1_5EV7pics(362336, "Single Bracket 1.5EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_5EV, "7"),
    SingleBracket1_7EV2picsPlus(377472, "Single Bracket 1.7EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2+"),
    SingleBracket1_7EV2picsMinus(377480, "Single Bracket 1.7EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "2-"),
    SingleBracket1_7EV3pics(361344, "Single Bracket 1.7EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "3"),
    SingleBracket1_7EV5pics(361856, "Single Bracket 1.7EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "5"),
    SingleBracket1_7EV7pics(362368, "Single Bracket 1.7EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket1_7EV, "7"),
    SingleBracket2_0EV2picsPlus(377376, "Single Bracket 2.0EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2+"),
    SingleBracket2_0EV2picsMinus(377384, "Single Bracket 2.0EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "2-"),
    SingleBracket2_0EV3pics(361248, "Single Bracket 2.0EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "3"),
    SingleBracket2_0EV5pics(361760, "Single Bracket 2.0EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "5"),
    SingleBracket2_0EV7pics(362272, "Single Bracket 2.0EV 7pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_0EV, "7"),
    SingleBracket2_3EV2picsPlus(377424, "Single Bracket 2.3EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2+"),
    SingleBracket2_3EV2picsMinus(377432, "Single Bracket 2.3EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "2-"),
    SingleBracket2_3EV3pics(361296, "Single Bracket 2.3EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "3"),
    SingleBracket2_3EV5pics(361808, "Single Bracket 2.3EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_3EV, "5"),
    SingleBracket2_5EV2picsPlus(377456, "Single Bracket 2.5EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2+"),
    SingleBracket2_5EV2picsMinus(377464, "Single Bracket 2.5EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "2-"),
    SingleBracket2_5EV3pics(361328, "Single Bracket 2.5EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "3"),
    SingleBracket2_5EV5pics(361840, "Single Bracket 2.5EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_5EV, "5"),
    SingleBracket2_7EV2picsPlus(377488, "Single Bracket 2.7EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2+"),
    SingleBracket2_7EV2picsMinus(377496, "Single Bracket 2.7EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "2-"),
    SingleBracket2_7EV3pics(361360, "Single Bracket 2.7EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "3"),
    SingleBracket2_7EV5pics(361872, "Single Bracket 2.7EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket2_7EV, "5"),
    SingleBracket3_0EV2picsPlus(377392, "Single Bracket 3.0EV 2pics+", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2+"),
    SingleBracket3_0EV2picsMinus(377400, "Single Bracket 3.0EV 2pics-", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "2-"),
    SingleBracket3_0EV3pics(361264, "Single Bracket 3.0EV 3pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "3"),
    SingleBracket3_0EV5pics(361776, "Single Bracket 3.0EV 5pics", EnumStillCaptureModeCategory.SingleBracket, EnumStillCaptureModeEv.Bracket3_0EV, "5"),
    /**
     * White balance and DRO bracket entries come in Lo and Hi pairs and, unlike the exposure
     * brackets, leave mEv and mShotNum undefined.
     */
    WhiteBalanceBracketLo(426008, "WhiteBalance Bracket Lo", EnumStillCaptureModeCategory.WhiteBalanceBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    WhiteBalanceBracketHi(426024, "WhiteBalance Bracket Hi", EnumStillCaptureModeCategory.WhiteBalanceBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    DROBracketLo(491545, "DRO Bracket Lo", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    DROBracketHi(491561, "DRO Bracket Hi", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * The constants from here through SelfPortrait2People have codes between 32774 and 32794, far
     * below their neighbours, which again shows that declaration order says nothing about code
     * size. Like the entries above them, they carry no EV step or shot count.
     */
    LPFBracket(32794, "LPF Bracket", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    RemoteCommander(32778, "Remote Commander", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    MirrorUp(32779, "Mirror Up", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SeltPortrait1Persion(32774, "Selt Portrait 1 Persion", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SelfPortrait2People(32775, "Self Portrait 2 People", EnumStillCaptureModeCategory.DROBracket, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * Continuous self-timer entries state their shot count and delay only in the name and label.
     * mShotNum stays "Undefined" even for the 3pics and 5pics variants, so mShotNum holds a count
     * only for the exposure bracket categories.
     */
    ContinuousSelfTimer3pics(557064, "Continuous Self Timer 3pics", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer5pics(557065, "Continuous Self Timer 5pics", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer3pics5sec(557068, "Continuous Self Timer 3pics 5sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer5pics5sec(557069, "Continuous Self Timer 5pics 5sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer3pics2sec(557070, "Continuous Self Timer 3pics 2sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    ContinuousSelfTimer5pics2sec(557071, "Continuous Self Timer 5pics 2sec", EnumStillCaptureModeCategory.ContinuousSelfTimer, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * The three spot-burst speeds use consecutive codes 622640 to 622642, in Lo, Mid, Hi order.
     */
    SpotBurstShootingLo(622640, "Spot Burst Shooting Lo", EnumStillCaptureModeCategory.SpotBurstShooting, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SpotBurstShootingMid(622641, "Spot Burst Shooting Mid", EnumStillCaptureModeCategory.SpotBurstShooting, EnumStillCaptureModeEv.Undefined, "Undefined"),
    SpotBurstShootingHi(622642, "Spot Burst Shooting Hi", EnumStillCaptureModeCategory.SpotBurstShooting, EnumStillCaptureModeEv.Undefined, "Undefined"),
    /**
     * FocusBracket ends the constant list with the semicolon that must precede the fields. Its mEv
     * and mShotNum are undefined, like every non-exposure bracket.
     */
    FocusBracket(688192, "Focus Bracket", EnumStillCaptureModeCategory.FocusBracket, EnumStillCaptureModeEv.Undefined, "Undefined");
    
    /**
     * Category used to group related constants, such as all continuous brackets; every constant
     * sets it, with Undefined mapping to EnumStillCaptureModeCategory.Undefined.
     */
    public final EnumStillCaptureModeCategory mCategory;
    /**
     * Exposure step for bracket entries; every other constant holds
     * EnumStillCaptureModeEv.Undefined here, so the field is never null.
     */
    public final EnumStillCaptureModeEv mEv;
    /**
     * Shot-count text: "2+", "2-", "3", "5", "7" or "9" for exposure bracket entries, "Single" for
     * Single, and "Undefined" for the rest. Compare it with equals, not as a number.
     */
    public final String mShotNum;
    /**
     * Display label returned by toString. It differs from name(), for example "Cont. Shooting Hi+"
     * versus ContShootingHiPlus, so passing it to the name-based valueOf(String) fails.
     */
    public final String mString;
    /**
     * Integer code matched by valueOf(int). Declared codes run from Undefined's 0 up to
     * FocusBracket's 688192, and all except 0 are positive.
     */
    public final int mValue;

    /**
     * Enum constructors are implicitly private; this one stores its five arguments unchanged and
     * checks nothing, so each constant's data is exactly what its declaration lists.
     */
    private EnumStillCaptureMode(int value, String string, EnumStillCaptureModeCategory category, EnumStillCaptureModeEv ev, String shotNum) {
        this.mValue = value;
        this.mString = string;
        this.mCategory = category;
        this.mEv = ev;
        this.mShotNum = shotNum;
    }

    /**
     * Returns mString, so printing ContinuousBracket1_3EV5pics yields "Continuous Bracket 1.3EV
     * 5pics". Because the method is final, no constant body can replace it, and name() still
     * returns the identifier.
     */
    @Override
    public final String toString() {
        return this.mString;
    }

    /**
     * Overloads the compiler-generated valueOf(String). An int argument resolves here and matches
     * mValue, while a String argument still goes to the built-in method, which matches constant
     * names and throws IllegalArgumentException on a miss. This int version never throws and never
     * returns null. Example: valueOf(296247) returns ContinuousBracket0_3EV5pics, and valueOf(-1)
     * returns Undefined.
     */
    public static EnumStillCaptureMode valueOf(int value) {
        // values() returns a new copy of the constant array on each call, so every lookup
        // allocates an array and then scans it linearly until a match.
        for (EnumStillCaptureMode mode : values()) {
            // Uses exact int equality, and the first constant in declaration order with a matching
            // code wins. If two constants ever shared a code, this method could never return the
            // later one.
            if (mode.mValue == value) {
                return mode;
            }
        }
        // Reached for any code not listed, including negative ones. Returning Undefined instead of
        // null spares callers a null check, but it merges unknown codes with the real code 0.
        return Undefined;
    }
}
