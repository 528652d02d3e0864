package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

import java.io.Serializable

/**
 * This is the base mode for non-drop timecode at a fixed fps. The 9Pin conversions are identity
 * here, and subclasses override them.
 */
open class TimecodeMode
/**
 * フレーム数の異なるタイムコードの互換性を提供するタイムコードユーティリティ
 * タイムコードのフレーム数モード設定（正確にはタイムコードのフレーム数で表記）と各種変換メソッドを提供
 * 現状サポートしているフレーム数は60、50、30D
 *
 *
 */ (var fps: Int) : Serializable {

    /**
     * フレーム数をTimecodeBoardで表示される文字列形式に変換<br></br>
     * 9Pin用タイムコードに変換して9Pin用のtoString()を利用 <br></br>
     * 通常用途ではタイムコードに変換してtoString()を利用
     *
     * @param frame 変換するフレーム数
     * @return TimecodeBoardで表示する表記の文字列
     */
    fun frameToString(frame: Int): String {
        return tcToString(frameToTc(frame))
    }

    /**
     * タイムコードをTimecodeBoardで表示される文字列形式に変換<br></br>
     * 9Pin用タイムコードに変換して9Pin用のtoString()を利用<br></br>
     * 通常用途ではそのままtoString()を利用
     *
     * @param tc 変換するタイムコード
     * @return TimecodeBoardで表示する表記の文字列
     */
    open fun tcToString(tc: BcdTc): String {
        // Fields are printed with %02x (hex), while stringToTc parses each field in base 10.
        return String.format(
            "%02x:%02x:%02x:%02x",
            tc.h,
            tc.m,
            tc.s,
            tc.f
        )
    }

    /**
     * 文字列をタイムコードに変換<br></br>
     * 9Pin用タイムコードに変換して9Pin用のfromString()を利用<br></br>
     * 通常用途ではそのままfromString()を利用
     *
     * @param str TimecodeBoardで表記された文字列
     * @return 9Pin用タイムコード or タイムコード
     */
    open fun stringToTc(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        // Any other length gives 00:00:00:00. The separators are never checked, and a non-digit
        // field throws NumberFormatException.
        if (str.length == 11) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    /**
     * 文字列を9Pin用のタイムコードに変換
     * 通常用途ではそのままfromString()を利用
     *
     * @param str TimecodeBoardで表記された文字列
     * @return 9Pin用タイムコード or タイムコード
     */
    open fun stringToTc9Pin(str: String): BcdTc {
        return stringToTc(str)
    }

    /**
     * 9Pin用のタイムコードを通常のタイムコードに変換<br></br>
     * 通常用途ではそのままfromString()を利用
     *
     * @param tc9pin 9Pin用タイムコード
     * @return 9Pin用タイムコード or タイムコード
     */
    open fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        return tc9pin
    }

    /**
     * 9Pin用のタイムコードを文字列に変換<br></br>
     * 通常用途ではtoString()を利用
     *
     * @param tc9pin 9Pin用タイムコード
     * @return 変換したタイムコードの文字列
     */
    open fun tc9PinToString(tc9pin: BcdTc): String {
        return tcToString(tc9pin)
    }

    /**
     * 通常のタイムコードを9Pin用のタイムコードに変換<br></br>
     * 通常用途ではそのままfromString()を利用
     *
     * @param tc タイムコード
     * @return 9Pin用タイムコード
     */
    open fun tcToTc9Pin(tc: BcdTc): BcdTc {
        return tc
    }

    /**
     * タイムコードをフレーム数に変換
     *
     * @param tc 変換するタイムコード
     * @return タイムコードをフレーム数に変換
     */
    open fun tcToFrame(tc: BcdTc): Int {
        // Fields are not range-checked. Example at 30 fps: 01:00:00:05 gives (1*60*60)*30+5 =
        // 108005.
        return ((tc.geth() * 60 + tc.getm()) * 60 + tc.gets()) * fps + tc.getf()
    }

    /**
     * 9Pin用タイムコードをフレーム数に変換
     *
     * @param tc 変換する9Pin用タイムコード
     * @return 9Pin用タイムコードをフレーム数に変換
     */
    fun tc9PinToFrame(tc: BcdTc): Int {
        return tcToFrame(tc9PinToTc(tc))
    }

    /**
     * フレーム数をタイムコードに変換
     *
     * @param frame 変換するフレーム
     * @return 変換したタイムコード
     */
    open fun frameToTc(frame: Int): BcdTc {
        var frame = frame
        // Normalizing first keeps every field non-negative and the hour below 24.
        frame = normalize(frame)
        val f = frame % fps
        frame /= fps
        val s = frame % 60
        frame /= 60
        val m = frame % 60
        frame /= 60
        return BcdTc(frame, m, s, f)
    }

    /**
     * フレーム数を9Pin用タイムコードに変換
     *
     * @param frame 変換するフレーム数
     * @return 9Pin用タイムコード
     */
    fun frameToTc9Pin(frame: Int): BcdTc {
        return tcToTc9Pin(frameToTc(frame))
    }

    /**
     * タイムコードがあるべき値か確認する
     *
     * @param tc 確認するタイムコード
     * @return 正しければtrue
     */
    open fun isValidTc(tc: BcdTc): Boolean {
        // Hours must be 0 to 23, and frames 0 to fps-1.
        return tc.geth() >= 0 && tc.geth() < 24 && tc.getm() >= 0 && tc.getm() < 60 && tc.gets() >= 0 && tc.gets() < 60 && tc.getf() >= 0 && tc.getf() < fps
    }

    /**
     * フレーム数を継続的に変換する場合、必要な1日のフレーム数を取得
     *
     * @return フレーム数換算の1日
     */
    open fun getDay(): Int {
        // Example at 60 fps: 60*60*60*24 = 5184000.
        return fps * 60 * 60 * 24
    }

    /**
     * 半日のフレーム数を取得 timecodelib内部利用のみ
     *
     */
    open fun getHalfDay(): Int {
        return fps * 60 * 60 * 12
    }

    /**
     * フレーム数が1日以上の場合、24Hに正規化
     */
    fun normalize(frame: Int): Int {
        var frame = frame
        val day = getDay()
        // A zero fps makes the day zero, and the loops are skipped instead of never ending. Each
        // loop runs once per whole day of offset.
        if (day != 0) {
            while (frame >= day) {
                frame -= day
            }
            while (frame < 0) {
                frame += day
            }
        }
        return frame
    }

    /**
     * 1日を超えた数字をマイナス数字に変換
     */
    fun normalizeSign(frame: Int): Int {
        val day = getDay()
        val hDay = getHalfDay()
        val frame2 = normalize(frame)
        // The result falls in [-halfDay, halfDay). For example, one frame before midnight becomes
        // -1.
        return if (frame2 >= hDay) frame2 - day else frame2
    }

    /*
	 * 
	 * 以下、コンバート系メソッド
	 */
    /**
     * 文字列をフレーム数に変換
     *
     * @param str 変換するタイムコードの文字列
     * @return フレーム数
     */
    fun stringToFrame(str: String): Int {
        return tcToFrame(stringToTc(str))
    }

    /**
     * smpteスタンダードに合わせた文字列を取得
     *
     * @return smpteスタンダードに合わせた文字列
     */
    open fun tcToSmpte(tc: BcdTc): String {
        return String.format(
            "smpte-%2d=%02x:%02x:%02x:%02x",
            fps,
            tc.h,
            tc.m,
            tc.s,
            tc.f
        )
    }

    /**
     * smpteスタンダードに合わせた文字列をタイムコードに変換
     */
    open fun smpteToTc(smpte: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        // Expects "smpte-NN=hh:mm:ss:ff", which is 20 characters and the layout tcToSmpte writes.
        // Any other length gives zeros.
        if (smpte.length == 20) {
            h = smpte.substring(9, 11).toInt(10)
            m = smpte.substring(12, 14).toInt(10)
            s = smpte.substring(15, 17).toInt(10)
            f = smpte.substring(18).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    /**
     * フレーム数を　“smpteフォーマット”=”フレーム”]　の文字列にして取得
     *
     * @param frame
     * @return "smpteフォーマット"での表記
     */
    fun frameToSmpte(frame: Int): String {
        return tcToSmpte(frameToTc(frame))
    }

    /**
     * 文字列 -> フレーム数(smpte表記のタイムコードのみ、drop対応)
     */
    fun smpteToFrame(smpte: String): Int {
        return tcToFrame(smpteToTc(smpte))
    }

    // Subclasses that drop frame numbers return true.
    open fun isDrop(): Boolean {
        return false
    }

    companion object {
        /**
         * These are bit masks that subclasses set on BcdTc.value in the 9Pin form.
         */
        const val DF_FLAG = 0x40
        const val ODD_FLAG_50 = 0x80000000.toInt()
        const val ODD_FLAG_60 = 0x8000
    }
}
