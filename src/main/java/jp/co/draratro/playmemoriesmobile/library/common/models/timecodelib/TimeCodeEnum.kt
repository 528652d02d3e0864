/*
 * Collects timecode enums as nested types of a holder class that has no state. Most entries carry
 * an explicit string or integer code, so match values by that code rather than by ordinal.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * 何種類かのEnumを定義
 */
class TimeCodeEnum {
    /**
     * タイムコードタイプ列挙型
     */
    enum class TimecodeType(val type: String) {
        TCType_NDF("0"),
        TCType_DF("1"),
    }

    /**
     * TimeCodeの位置を指定する列挙型
     */
    enum class SelectMode {
        None,
        Decision,
        All,
        Hour,
        Minute,
        Second,
        Frame,
    }

    /**
     * タイムコード位置識別列挙型
     *
     */
    enum class MarkTimeCode(val mark: String) {
        /**
         * The codes do not follow declaration order: Current is declared first but has the highest
         * code. Convert by the mark field.
         */
        Current("4"),
        In("0"),
        Out("1"),
        Duration("2"),
    }

    /**
     * FrameModeの値
     */
    enum class FrameMode(val mode: Int) {
        /**
         * The flag bits lie above the rate bits, so masking the flags off leaves the plain
         * frames-per-second value.
         */
        FLAG_DROP(0x10000), // Drop frame
        FLAG_NTSC(0x1000000), // NTSC

        // 下位ビット : Frames per second
        FRAME_MODE_60(0x3c),
        FRAME_MODE_59(0x100003c), // FLAG_NTSC | 60
        FRAME_MODE_59D(0x101003c), // FLAG_DROP | FRAME_MODE_59
        FRAME_MODE_50(0x32),
        FRAME_MODE_30(0x1e),
        FRAME_MODE_29(0x100001e), // FLAG_NTSC | 30
        FRAME_MODE_29D(0x101001e), // FLAG_DROP | FRAME_MODE_29
        FRAME_MODE_25(0x19),
        FRAME_MODE_24(0x18),
        FRAME_MODE_23(0x1000018), // FLAG_NTSC | 24
    }

    /**
     * 表示モード フレーム or タイムコード
     *
     */
    enum class DisplayMode {
        DM_Tc,
        DM_Frame,
    }
}
