package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * BCD形式のタイムコードクラス。
 *
 * HHMMSSFFの形式でデータを保持する。
 *
 */
class BcdTc {
    /** 保持しているデータ.  */
    var value: Int = 0

    /**
     * コンストラクタ.
     */
    constructor() {
        value = 0
    }

    /**
     * コンストラクタ.
     *
     * @param tc 初期値
     */
    constructor(tc: Int) {
        value = tc
    }

    /**
     * コンストラクタ.
     *
     * @param tc 初期値
     */
    constructor(tc: ByteArray) {
        // tc must hold at least four bytes, already in BCD, ordered hours, minutes, seconds,
        // frames; fewer elements throw ArrayIndexOutOfBoundsException.
        value = TimeCode.pack(tc[0], tc[1], tc[2], tc[3])
    }

    /**
     * コンストラクタ.
     *
     * @param h 時
     * @param m 分
     * @param s 秒
     * @param f フレーム
     */
    constructor(h: Byte, m: Byte, s: Byte, f: Byte) {
        value = TimeCode.pack(h, m, s, f)
    }

    /**
     * コンストラクタ.
     *
     * @param tc 時分秒フレームを順に格納した配列
     */
    constructor(tc: IntArray) {
        // Elements are decimal and go through TimeCode.bcd first, unlike the ByteArray form; four
        // elements are required.
        value = TimeCode.pack(
            TimeCode.bcd(tc[0]),
            TimeCode.bcd(tc[1]),
            TimeCode.bcd(tc[2]),
            TimeCode.bcd(tc[3])
        )
    }

    /**
     * コンストラクタ.
     *
     * @param h 時
     * @param m 分
     * @param s 秒
     * @param f フレーム
     */
    constructor(h: Int, m: Int, s: Int, f: Int) {
        value = TimeCode.pack(TimeCode.bcd(h), TimeCode.bcd(m), TimeCode.bcd(s), TimeCode.bcd(f))
    }

    /** 保持しているデータを取得する.  */
    fun get(): Int {
        return value
    }

    /**
     * 時分秒フレームをそれぞれintの配列で取得する.
     *
     * @return 時
     * 分
     * 秒
     * フレーム
     * を格納したintの値
     */
    val unit: IntArray
        get() = intArrayOf(geth(), getm(), gets(), getf())

    /**
     * 8桁のBCDの各桁を上位から順に1バイトずつ取得する.
     */
    val unit8: ByteArray
        get() {
            var tmp: Byte

            // Element 0 is the high digit of hours and element 7 the low digit of frames. Example:
            // value 0x12345678 gives {1,2,3,4,5,6,7,8}.
            val tc8 = ByteArray(8)

            // shr is arithmetic, so the 0x0F mask keeps sign bits out when the top nibble is 8 or
            // more.
            tmp = (value shr 28 and 0x0F).toByte()
            tc8[0] = tmp
            tmp = (value shr 24 and 0x0F).toByte()
            tc8[1] = tmp
            tmp = (value shr 20 and 0x0F).toByte()
            tc8[2] = tmp
            tmp = (value shr 16 and 0x0F).toByte()
            tc8[3] = tmp
            tmp = (value shr 12 and 0x0F).toByte()
            tc8[4] = tmp
            tmp = (value shr 8 and 0x0F).toByte()
            tc8[5] = tmp
            tmp = (value shr 4 and 0x0F).toByte()
            tc8[6] = tmp
            tmp = (value and 0x0F).toByte()
            tc8[7] = tmp

            return tc8
        }

    /** 設定値を4つのByteのArrayとして取得します。. */
    val unitBCD: ByteArray
        get() = byteArrayOf(h, m, s, f)

    /** フレームのBCD値を取得する.
     * @return 対応する値が格納されたByte
     */
    val f: Byte get() {
        // The fields are hours in bits 24-31, minutes 16-23, seconds 8-15 and frames 0-7. toByte
        // turns a field above 0x7F into a negative Byte.
        return (value and 0x0000_00FF).toByte()
    }

    /** フレームのBCD値を設定する.
     * @param v 設定値
     */
    fun setF(v: Int) {
        // v is ORed in unmasked, so it must lie in 0..0xFF; higher bits would land in the seconds,
        // minutes or hours fields.
        value = v or (value and 0xFFFF_FF00.toInt())
    }

    /** 時のBCD値を取得する.
     * @return 対応する値が格納されたByte
     */
    val h: Byte get() {
        return (value shr 24 and 0x0000_00FF).toByte()
    }

    /** 時のBCD値を設定する.
     * @param v 設定値
     */
    fun setH(v: Int) {
        // shl 24 discards everything above the low byte of v, so no range check is needed here.
        value = (v shl 24) or (value and 0x00FF_FFFF)
    }

    /** 分のBCD値を取得する.
     * @return 対応する値が格納されたByte
     */
    val m: Byte get() {
        return (value shr 16 and 0x0000_00FF).toByte()
    }

    /** 分のBCD値を設定する.
     * @param v 設定値
     */
    fun setM(v: Int) {
        // Bits of v above 0xFF are shifted into the hours field.
        value = (v shl 16) or (value and 0xFF00_FFFF.toInt())
    }

    /** 秒のBCD値を取得する.
     * @return 対応する値が格納されたByte
     */
    val s: Byte get() {
        return (value shr 8 and 0x0000_00FF).toByte()
    }

    /** 秒のBCD値を設定する.
     * @param v 設定値
     */
    fun setS(v: Int) {
        // Bits of v above 0xFF are shifted into the minutes and hours fields.
        value = (v shl 8) or (value and 0xFFFF_00FF.toInt())
    }

    /**　時分秒フレーム何れかの値を取得する.
     * @return 対応する値が格納されたint
     */
    fun getf(): Int {
        return TimeCode.dec(f)
    }

    fun geth(): Int {
        return TimeCode.dec(h)
    }

    fun getm(): Int {
        return TimeCode.dec(m)
    }

    fun gets(): Int {
        return TimeCode.dec(s)
    }

    /** 保持しているデータを設定する.
     * @param v 設定値
     */
    fun set(v: Int) {
        value = v
    }

    /** 時分秒フレーム何れかの値を設定する.
     * @param v 設定値
     */
    fun setf(v: Int) {
        setF(TimeCode.bcd(v).toInt() and 0xFF)
    }

    fun seth(v: Int) {
        setH(TimeCode.bcd(v).toInt() and 0xFF)
    }

    fun setm(v: Int) {
        setM(TimeCode.bcd(v).toInt() and 0xFF)
    }

    fun sets(v: Int) {
        setS(TimeCode.bcd(v).toInt() and 0xFF)
    }

    /** 時分秒フレームのそれぞれに各配列の値を設定する.  */
    fun set(v: IntArray) {
        value = TimeCode.pack(
            TimeCode.bcd(v[0]),
            TimeCode.bcd(v[1]),
            TimeCode.bcd(v[2]),
            TimeCode.bcd(v[3])
        )
    }

    /** 値を設定する.
     * @param v 時分秒フレームのBCD値を順に格納した配列
     */
    fun set(v: ByteArray) {
        // The bytes are stored as given, with no BCD conversion.
        value = TimeCode.pack(v[0], v[1], v[2], v[3])
    }

    /** 8桁のBCDの各桁を上位から順に1バイトずつ格納した配列から値を設定する. */
    fun set8(v: ByteArray) {
        var tmp: Int
        // Each element must be a single digit 0..15 and eight elements are required. A byte with
        // bit 7 set sign-extends in toInt and ORs ones into all the higher digits. Example:
        // {1,2,3,4,5,6,7,8} gives 0x12345678.
        tmp = v[7].toInt()
        tmp = tmp or (v[0].toInt() shl 28)
        tmp = tmp or (v[1].toInt() shl 24)
        tmp = tmp or (v[2].toInt() shl 20)
        tmp = tmp or (v[3].toInt() shl 16)
        tmp = tmp or (v[4].toInt() shl 12)
        tmp = tmp or (v[5].toInt() shl 8)
        tmp = tmp or (v[6].toInt() shl 4)

        value = tmp
    }
}
