package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

import java.io.Serializable

/**
 * フレームレートのモードを管理するクラス。
 *
 */
class FrameMode : Serializable {
    /** フレームのレートのmode.  */
    private var mode: TimecodeMode?

    /** fpsの分母(1000倍の値).  */
    private var fpsDenominator: Long

    /**
     * コンストラクタ.
     *
     * @param v タイムコードのフレームレートを含む値
     */
    constructor(v: Int) {
        // Layout of v: low byte is fps, bit 16 is the drop flag and bit 24 selects denominator
        // 1001 over 1000. Example: 0x0101001E is 30 fps drop with 1001, i.e. 30*1000/1001 = 29.97
        // fps.
        val fps = v and MASK_FPS
        val isDrop = v and 0x00010000 != 0
        mode = selectMode(fps, isDrop)
        fpsDenominator = (if (v and 0x01000000 != 0) 1001 else 1000).toLong()
    }

    /**
     * コンストラクタ.
     *
     * @param fps フレームレート
     * @param isDrop trueでドロップフレーム, false でノンドロップ
     * @param div fpsの分母
     */
    constructor(fps: Int, isDrop: Boolean, div: Int) {
        // div is stored as given and is used as the ×1000 denominator, so pass 1000 or 1001, not 1
        // or 1.001.
        mode = selectMode(fps, isDrop)
        fpsDenominator = div.toLong()
    }

    /**
     * modeを選択する.
     *
     * @param _fps フレームレート.
     * @param _isDrop 時間表記モード.
     * @return mode
     */
    private fun selectMode(_fps: Int, _isDrop: Boolean): TimecodeMode? {
        // Any other rate, including 24, 25 or 50 with drop, leaves mode null. Every method then
        // returns 0, 0.0, "", null or false instead of throwing, and isValid reports false.
        var inst: TimecodeMode? = null
        if (_isDrop) {
            when (_fps) {
                30 -> inst = TimecodeMode30Drop()
                60 -> inst = TimecodeMode60Drop()
                else -> {
                    //no implement: do nothing.
                }
            }
        } else {
            when (_fps) {
                24 -> inst = TimecodeMode24()
                25 -> inst = TimecodeMode25()
                30 -> inst = TimecodeMode30()
                50 -> inst = TimecodeMode50()
                60 -> inst = TimecodeMode60()
                else -> {
                    //no implement: do nothing.
                }
            }
        }
        return inst
    }

    /**
     * 2つの時間の和(f1+f2)を求める。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param f1 加算対象1
     * @param f2 加算対象2
     * @return f1+f2の計算結果
     */
    fun add(f1: Int, f2: Int): Int {
        return normalize(f1 + f2)
    }

    /**
     * オーディオサンプル値(S)からフレーム(F)を計算する。
     *
     * F = S * fps * 1000 / (AudioSamplingRate * fpsDenominator)
     *
     * @param sample オーディオサンプル値
     * @param rate オーディオサンプリングレート
     *
     * @return 計算値
     */
    fun audioSampleToFrame(sample: Long, rate: Int): Int {
        // Example: sample 48000, rate 48000, fps 30, denominator 1001 gives 29.97; adding 0.5
        // before toInt rounds it to 30. rate * fpsDenominator is computed in Long.
        return if (mode == null) {
            0
        } else (sample * mode!!.fps * 1000.0 / (rate * fpsDenominator) + 0.5).toInt()
    }

    /**
     * AudioSampleをタイムコードに変換する。<br></br>
     * ドロップフレームかどうかを判別しつつ、執り行う。
     *
     * @param sample AudioSample値
     * @param rate オーディオサンプリングレート
     * @return BCD形式で返却
     */
    fun audioSampleToTc(sample: Long, rate: Int): BcdTc? {
        return frameToTc(audioSampleToFrame(sample, rate))
    }

    /**
     * 2つの時間の比較を行う。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param tc1 比較対象1
     * @param tc2 比較対象2
     * @return true: 差が正, false: 差が0以下
     */
    fun cmpSign(tc1: BcdTc?, tc2: BcdTc?): Boolean {
        // Each side is wrapped by normalizeSign before subtracting, not the difference.
        val diff = normalizeSign(tcToFrame(tc1)) - normalizeSign(tcToFrame(tc2))
        return diff > 0
    }

    /**
     * フレームをBに応じて除算する。
     *
     * @param v 除算対象
     * @param b 除算値
     *
     * @return 除算結果
     */
    fun divide(v: Int, b: Double): Int {
        // toInt truncates toward zero before normalize. b of 0 gives an infinity, which toInt
        // clamps to Int.MAX_VALUE or Int.MIN_VALUE.
        return normalize((v / b).toInt())
    }

    /**
     * 2つの時間の差(tc2-tc1)を求める。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param tc1 差分対象1
     * @param tc2 差分対象2
     * @return tc2-tc1のフレーム換算値
     */
    fun duration(tc1: BcdTc?, tc2: BcdTc?): Int {
        // The order here is tc2 - tc1, the reverse of durationSign. The result is not normalized,
        // so it is negative when tc2 is earlier.
        return tcToFrame(tc2) - tcToFrame(tc1)
    }

    /**
     * 2つの時間の差(tc1-tc2)をドロップフレームかどうか判定しつつ求める。
     *
     * @param tc1 差分対象1
     * @param tc2 差分対象2
     * @return 正負を含むフレーム換算値
     */
    fun durationSign(tc1: BcdTc?, tc2: BcdTc?): Int {
        return subSign(tcToFrame(tc1), tcToFrame(tc2))
    }

    /**
     * フレーム(F)からオーディオサンプル値(S)を計算する。
     *
     * S = F * AudioSamplingRate / fps * (fpsDenominator / 1000)
     *
     * @param frame フレーム値
     * @param rate オーディオサンプリングレート
     *
     * @return 計算値
     */
    fun frameToAudioSample(frame: Int, rate: Int): Long {
        return if (mode == null) {
            0
        } else (frame.toLong() * rate * fpsDenominator / (mode!!.fps * 1000.0) + 0.5).toLong()
    }

    /**
     * フレームを秒に変換する。<br></br>
     * frame*fpsDenominator/(fps*1000)
     *
     * @param frame フレーム
     * @return 秒
     */
    fun frameToSecond(frame: Int): Double {
        return if (mode == null) {
            0.0
        } else (frame * fpsDenominator).toDouble() / (mode!!.fps * 1000)
    }

    /**
     * フレームをSMPTE形式に変換する。
     *
     * @param frame 変換したいフレーム
     * @return SMPTE形式文字列
     */
    fun frameToSmpte(frame: Int): String {
        return mode?.frameToSmpte(frame) ?: ""
    }

    /**
     * フレームを hh:mm:ss:ff の形式にして取得
     *
     * @param frame 変換したいフレーム
     * @return 文字
     */
    fun frameToString(frame: Int): String {
        return mode?.frameToString(frame) ?: ""
    }

    /**
     * フレーム数からタイムコードに変換する。
     *
     * @param frame フレーム数
     * @return タイムコード
     */
    fun frameToTc(frame: Int): BcdTc? {
        return if (mode == null) {
            null
        } else mode!!.frameToTc(frame)
    }

    /**
     * フレームから9Pinタイムコードフォーマットに変換
     *
     * @param frame フレーム
     * @return 9pinフォーマットのタイムコード
     */
    fun frameToTc9pin(frame: Int): BcdTc? {
        return if (mode == null) {
            null
        } else mode!!.frameToTc9Pin(frame)
    }

    /**
     * 一日のフレーム数を取得。
     *
     * @return 一日のフレーム数
     */
    val day: Int
        get() = if (mode == null) {
            0
        } else mode!!.getDay()

    /**
     * フレームレートを取得する。
     *
     * @return フレームレート
     */
    val fps: Int
        get() = if (mode == null) {
            0
        } else mode!!.fps

    /** fpsの分母を取得する.  */
    fun getFpsDenominator(): Long {
        return fpsDenominator
    }

    /** フレームレートごとのmodeを返却する.  */
    fun getMode(): TimecodeMode? {
        return mode
    }

    /**
     * Dropかどうかを取得する。
     *
     * @return true: ドロップフレーム, false: ノンドロップ
     */
    val isDrop: Boolean
        get() = if (mode == null) {
            false
        } else mode!!.isDrop()


    /**
     * modeの有効性を取得する.
     *
     * @return true: 有効、false: 無効
     */
    val isValid: Boolean
        get() = mode != null

    /**
     * 正当なTCの値かどうか確認する.
     *
     * @param Tc BcdTc
     *
     * @return true: 有効、false: 無効
     */
    fun isValidTc(Tc: BcdTc): Boolean {
        return if (mode == null) {
            false
        } else mode!!.isValidTc(Tc)
    }

    /**
     * フレームをBに応じて乗算する。
     *
     * @param v 乗算対象
     * @param b 乗算値
     *
     * @return 乗算結果
     */
    fun multiple(v: Int, b: Double): Int {
        return normalize((v * b).toInt())
    }

    /**
     * 24時間変換したフレーム数を返す。
     *
     * @param frame 変換したいフレーム
     * @return 正規化後のフレーム数
     */
    fun normalize(frame: Int): Int {
        return if (mode == null) {
            0
        } else mode!!.normalize(frame)
    }

    /**
     * 24時間変換したフレーム数を符号付きで返す。
     *
     * @param frame 変換したいフレーム
     * @return 正規化後のフレーム数
     */
    fun normalizeSign(frame: Int): Int {
        return if (mode == null) {
            0
        } else mode!!.normalizeSign(frame)
    }

    /**
     * 秒をフレームに変換する.<br></br>
     * sec*fps*1000/fpsDenominator
     *
     * @param sec 秒
     * @return フレームに変換した値
     */
    fun secondToFrame(sec: Double): Int {
        return if (mode == null) {
            0
        } else (sec * (mode!!.fps * 1000) / fpsDenominator + 0.5).toInt()
    }

    /**
     * 秒をタイムコードに変換する。<br></br>
     * まず、secondをフレーム数に変換して、それをタイムコードに変換することで結果を得る。
     *
     * @param sec 秒
     * @return BCD形式のタイムコード
     */
    fun secondToTc(sec: Double): BcdTc? {
        return frameToTc(secondToFrame(sec))
    }

    /**
     * fpsの分母を設定する.
     * @param fpsDenominator fpsの分母
     */
    fun setFpsDenominator(fpsDenominator: Long) {
        this.fpsDenominator = fpsDenominator
    }

    /** フレームレートごとのmodeを設定する.
     * @param mode モード
     */
    fun setMode(mode: TimecodeMode?) {
        this.mode = mode
    }

    /**
     * SMPTE文字列をフレームに変換する。
     *
     * @param smpte 変換したいSMPTE文字列
     * @return SMPTE文字列を変換したフレーム数
     */
    fun smpteToFrame(smpte: String?): Int {
        // A null string or an invalid mode yields 0, which cannot be told apart from frame 0.
        return if (smpte != null && mode != null) {
            mode!!.smpteToFrame(smpte)
        } else 0
    }

    /**
     * SMPTE文字列をTCに変換する。
     *
     * @param smpte 変換したいSMPTE文字列
     * @return SMPTE文字列を変換してTCにしたもの
     */
    fun smpteToTc(smpte: String?): BcdTc? {
        return if (smpte != null && mode != null) {
            mode!!.smpteToTc(smpte)
        } else null
    }

    /**
     * hh:mm:ss:ff 文字を、フレーム数に変換
     *
     * @param str 変換したい文字
     * @return フレーム数
     */
    fun stringToFrame(str: String?): Int {
        return if (str != null && mode != null) {
            mode!!.stringToFrame(str)
        } else 0
    }

    /**
     * frameString 文字を、タイムコードに変換
     *
     * @param str 変換したい文字
     * @return BCD形式のタイムコード
     */
    fun stringToTc(str: String?): BcdTc? {
        return if (str != null && mode != null) {
            mode!!.stringToTc(str)
        } else null
    }

    /**
     * 文字列を9Pinタイムコードフォーマットに変換
     *
     * @param str 変換したい文字
     * @return 9Pinフォーマット TC
     */
    fun stringToTc9pin(str: String?): BcdTc? {
        return if (str != null && mode != null) {
            mode!!.stringToTc9Pin(str)
        } else null
    }

    /**
     * 2つの時間の差(f1-f2)を求める。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param f1 減算対象1
     * @param f2 減算対象2
     * @return f1-f2の計算結果
     */
    fun sub(f1: Int, f2: Int): Int {
        // The difference itself is passed to normalize, so a negative result is wrapped by the
        // mode.
        return normalize(f1 - f2)
    }

    /**
     * 2つの時間の差(f1-f2)をドロップフレームかどうか判定しつつ求める。
     *
     * @param f1 減算対象1
     * @param f2 減算対象2
     * @return f1-f2の計算結果
     */
    fun subSign(f1: Int, f2: Int): Int {
        // Each operand is wrapped separately and the difference is returned unwrapped, so it keeps
        // its sign.
        return normalizeSign(f1) - normalizeSign(f2)
    }

    /**
     * 9Pinフォーマットのタイムコードをフレームに変換
     *
     * @param tc 変換したいタイムコードを含む値
     * @return フレーム値
     */
    fun tc9pinToFrame(tc: BcdTc?): Int {
        return if (tc == null || mode == null) {
            0
        } else mode!!.tc9PinToFrame(tc)
    }

    /**
     * 9Pinタイムコードを文字列に変換して返す
     *
     * @param tc 9Pinタイムコード
     * @return 文字
     */
    fun tc9pinToString(tc: BcdTc?): String {
        return if (tc == null || mode == null) {
            ""
        } else mode!!.tc9PinToString(tc) ?: ""
    }

    /**
     * 9Pinタイムコードフォーマットを通常のタイムコードフォーマットに変換
     *
     * @param tc9pin 変換したいタイムコードを含む値
     * @return 変換したタイムコード
     */
    fun tc9pinToTc(tc9pin: BcdTc?): BcdTc? {
        return if (tc9pin == null || mode == null) {
            null
        } else mode!!.tc9PinToTc(tc9pin)
    }

    /**
     * タイムコードをオーディオのサンプル値に変換 <br></br>
     *
     * S = T * AudioSamplingRate / fps * (fpsDenominator / 1000)
     *
     * @param tc BCD形式のタイムコード
     * @param rate サンプリングレート
     * @return 変換したオーディオサンプル値
     */
    fun tcToAudioSample(tc: BcdTc?, rate: Int): Long {
        return frameToAudioSample(tcToFrame(tc), rate)
    }

    /**
     * タイムコードからフレーム数へ変換
     *
     * @return 変換したフレーム数
     */
    fun tcToFrame(tc: BcdTc?): Int {
        return if (tc == null || mode == null) {
            0
        } else mode!!.tcToFrame(tc)
    }

    /**
     * タイムコードを秒量に変換.<br></br>
     * 内部では<br></br>
     * 一度フレーム数に変換してから秒にしている。
     *
     * @return 秒量の値
     */
    fun tcToSecond(tc: BcdTc?): Double {
        return frameToSecond(tcToFrame(tc))
    }

    /**
     * タイムコードをSMPTE形式に変換する.
     *
     * @param tc 変換したいタイムコード
     * @return SMPTE形式で文字
     */
    fun tcToSmpte(tc: BcdTc?): String {
        // A null tc gives "" even when the mode is valid.
        return if (tc == null) "" else mode?.tcToSmpte(tc) ?: ""
    }

    /**
     * TCを hh:mm:ss:ff の形式の文字で取得
     *
     * @param tc 変換したいタイムコード
     * @return 文字列
     */
    fun tcToString(tc: BcdTc?): String {
        return if (tc == null) "" else mode?.tcToString(tc) ?: ""
    }

    /**
     * 通常のタイムコードフォーマットを 9 Pin フォーマットに変換
     *
     * @param tc 変換したいタイムコード
     * @return 変換したタイムコード
     */
    fun tcToTc9pin(tc: BcdTc?): BcdTc? {
        return if (tc == null || mode == null) {
            null
        } else mode!!.tcToTc9Pin(tc)
    }

    /**
     * 2つの時間の和を求める。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param tc1 加算対象1
     * @param tc2 加算対象2
     * @return tc1+tc2の計算結果
     */
    fun add(tc1: BcdTc?, tc2: BcdTc?): BcdTc? {
        // A null tc counts as frame 0 here because tcToFrame returns 0 for it.
        return frameToTc(add(tcToFrame(tc1), tcToFrame(tc2)))
    }

    /**
     * TCをBに応じて除算する。
     *
     * @param tc 除算対象
     * @param b 除算値
     * @return 除算結果
     */
    fun divide(tc: BcdTc?, b: Double): BcdTc? {
        return frameToTc(divide(tcToFrame(tc), b))
    }

    /**
     * TCをBに応じて乗算する。
     *
     * @param tc 乗算対象
     * @param b 乗算値
     * @return 乗算結果
     */
    fun multiple(tc: BcdTc?, b: Double): BcdTc? {
        // The product is truncated toward zero, then wrapped by normalize.
        return frameToTc(multiple(tcToFrame(tc), b))
    }

    /**
     * 2つの時間の差(tc1-tc2)を求める。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param tc1 減算対象1
     * @param tc2 減算対象2
     * @return tc1-tc2の計算結果
     */
    fun sub(tc1: BcdTc?, tc2: BcdTc?): BcdTc? {
        return frameToTc(sub(tcToFrame(tc1), tcToFrame(tc2)))
    }

    /**
     * 1つの時間とフレームの和(tc1+f2)を求める。
     *
     * @param tc1 加算対象1
     * @param f2 加算対象2
     * @return (tc1+f2)の計算結果
     */
    fun add(tc1: BcdTc?, f2: Int): BcdTc? {
        return frameToTc(add(tcToFrame(tc1), f2))
    }

    /**
     * 1つの時間とフレームの差(tc1-f2)を求める。<br></br>
     * ドロップ、ノンドロップを判別しつつ行う。
     *
     * @param tc1 減算対象1
     * @param f2 減算対象2
     * @return (tc1-f2)の計算結果
     */
    fun sub(tc1: BcdTc?, f2: Int): BcdTc? {
        return frameToTc(sub(tcToFrame(tc1), f2))
    }

    companion object {
        /** フレームレート.  */
        private const val MASK_FPS = 0x000000_FF
    }
}
