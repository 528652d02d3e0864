/*
 * Pairs a frame count with a FrameMode that defines its rate and flags, and hands every instance
 * conversion (seconds, audio samples, SMPTE and plain strings, BcdTc and 9-pin forms) to that
 * FrameMode. Instances can be changed through the frame setter and the set* methods, while add,
 * sub, multiple, divide, inc and dec return new TimeCode objects that share this instance's mode.
 * The companion object offers the same conversions as stateless functions taking an explicit
 * FrameMode, adds BCD byte helpers, and has a main that prints self-checks. Each assignment to the
 * frame property is routed through FrameMode.normalize.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

import java.io.Serializable

class TimeCode : Cloneable, Serializable {

    // Frame count, always kept normalized for the current frame mode
    var frame = 0
        set(value) {
            // The setter reads the current mode, so mode must already hold the intended FrameMode
            // when frame is assigned; every constructor sets mode first for this reason.
            field = mode.normalize(value)
        }

    /**
     * Declared after frame, but that causes no trouble: the frame initializer writes the backing
     * field directly without calling the setter, so normalize is never called before mode exists.
     * Reassigning mode later does not renormalize the stored frame; the old count is simply read
     * under the new mode.
     */
    private var mode = FrameMode(FRAME_MODE_30)

    /**
     * Starts at frame 0, passed through the setter and so normalized by m.
     */
    constructor(m: FrameMode) {
        mode = m
        frame = 0
    }

    /**
     * f is normalized by m here and again by the setter, both times with the same mode.
     */
    constructor(f: Int, m: FrameMode) {
        mode = m
        frame = m.normalize(f)
    }

    /**
     * The frame is whatever m.tcToFrame yields for tc, including for a null tc, and the setter
     * normalizes it.
     */
    constructor(tc: BcdTc?, m: FrameMode) {
        mode = m
        frame = m.tcToFrame(tc)
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares this instance's FrameMode object
     * and copies the frame value.
     */
    public override fun clone(): Any {
        return try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            // This should never happen because we're cloneable!
            Any()
        }
    }

    /**
     * Returns only -1, 0 or 1, from this frame relative to f; for example, frame 10 against 12
     * gives -1.
     */
    fun cmp(f: Int): Int {
        return if (frame == f) 0 else if (frame < f) -1 else 1
    }

    fun inc(): TimeCode {
        return add(1)
    }

    fun dec(): TimeCode {
        return sub(1)
    }

    /**
     * frame / b is truncated toward zero by toInt before normalizing; for example, 1600 / 4.0
     * gives 400, and 7 / 2.0 gives 3.
     */
    fun divide(b: Double): TimeCode {
        return TimeCode((frame / b).toInt(), mode)
    }

    /**
     * Positive when f is after this frame: frame 100 and f = 160 give 60. The result is not
     * normalized.
     */
    fun duration(f: Int): Int {
        return f - frame
    }

    /**
     * Both ends are first mapped through normalizeSign, so the difference uses the signed reading
     * of each count rather than the raw frame values.
     */
    fun durationSign(f: Int): Int {
        return mode.normalizeSign(f) - mode.normalizeSign(frame)
    }

    fun getAudioSample(rate: Int): Long {
        return mode.frameToAudioSample(frame, rate)
    }

    /**
     * Each of the four BCD bytes becomes two hex digits prepended to the string, so the last byte
     * ends up leftmost: bytes 15 40 15 20 build "20154015", which is parsed as hex and printed in
     * decimal. With no tc, four zero bytes give "0".
     */
    val bcdString: String
        get() = (tc?.unitBCD ?: byteArrayOf(0, 0, 0, 0))
                .fold("") { str, bcd -> String.format("%02x", bcd) + str }
                .toInt(16)
                .toString()

    val second: Double
        get() = mode.frameToSecond(frame)

    val signedFrame: Int
        get() = mode.normalizeSign(frame)

    val smpte: String
        get() = mode.frameToSmpte(frame)

    val string: String
        get() = mode.frameToString(frame)

    val tc: BcdTc?
        get() = mode.frameToTc(frame)

    val tc9pin: BcdTc?
        get() = mode.frameToTc9pin(frame)

    /**
     * Falls back to an empty array when tc is null, whereas tcUnit8 and tcUnitBCD fall back to 8
     * and 4 zero bytes.
     */
    val tcUnit: IntArray
        get() = tc?.unit ?: IntArray(0)

    val tcUnit8: ByteArray
        get() = tc?.unit8 ?: byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)

    val tcUnitBCD: ByteArray
        get() = tc?.unitBCD ?: byteArrayOf(0, 0, 0, 0)

    fun multiple(b: Double): TimeCode {
        return TimeCode((frame * b).toInt(), mode)
    }

    /**
     * Overwrites this instance, unlike the arithmetic methods, and goes through the normalizing
     * setter like the other set* methods.
     */
    fun setAudioSample(sample: Long, rate: Int) {
        frame = mode.audioSampleToFrame(sample, rate)
    }

    fun setSecond(sec: Double) {
        frame = mode.secondToFrame(sec)
    }

    fun setSmpte(str: String?) {
        frame = mode.smpteToFrame(str)
    }

    fun setString(str: String) {
        frame = mode.stringToFrame(str)
    }

    fun setTc(tc: BcdTc?) {
        frame = mode.tcToFrame(tc)
    }

    fun setTc9pin(tc9pin: BcdTc?) {
        frame = mode.tc9pinToFrame(tc9pin)
    }

    /**
     * Sums the raw frame counts and normalizes with this instance's mode; tc's own mode is
     * ignored.
     */
    fun add(tc: TimeCode): TimeCode {
        return TimeCode(frame + tc.frame, mode)
    }

    fun sub(tc: TimeCode): TimeCode {
        return TimeCode(frame - tc.frame, mode)
    }

    fun add(f: Int): TimeCode {
        return TimeCode(frame + f, mode)
    }

    fun cmp(tc: TimeCode): Int {
        return cmp(tc.frame)
    }

    /**
     * Plain integer division of the frame counts, truncated toward zero; it throws
     * ArithmeticException when tc.frame is 0.
     */
    fun divide(tc: TimeCode): Int {
        return frame / tc.frame
    }

    fun duration(t: TimeCode): Int {
        return duration(t.frame)
    }

    fun durationSign(t: TimeCode): Int {
        return durationSign(t.frame)
    }

    fun sub(f: Int): TimeCode {
        return TimeCode(frame - f, mode)
    }

    /**
     * tc is converted to frames under this instance's mode before adding; the BcdTc overloads
     * below follow the same pattern.
     */
    fun add(tc: BcdTc?): TimeCode {
        return TimeCode(frame + mode.tcToFrame(tc), mode)
    }

    fun cmp(tc: BcdTc?): Int {
        return cmp(mode.tcToFrame(tc))
    }

    fun duration(tc: BcdTc?): Int {
        return duration(mode.tcToFrame(tc))
    }

    fun durationSign(tc: BcdTc?): Int {
        return durationSign(mode.tcToFrame(tc))
    }

    fun sub(tc: BcdTc?): TimeCode {
        return TimeCode(frame - mode.tcToFrame(tc), mode)
    }

    companion object {

        /**
         * The flags sit above the low bits that hold the nominal frame rate, so a mode value is
         * the rate with flags OR-ed on.
         */
        const val FLAG_NTSC = 0x01000000
        const val FLAG_DROP = 0x00010000

        /**
         * For example, FRAME_MODE_29D is 30 or 0x01000000 or 0x00010000 = 0x0101001E; the
         * unflagged modes are just the rate.
         */
        const val FRAME_MODE_23 = 24 or FLAG_NTSC
        const val FRAME_MODE_24 = 24
        const val FRAME_MODE_25 = 25
        const val FRAME_MODE_29 = 30 or FLAG_NTSC
        const val FRAME_MODE_29D = FRAME_MODE_29 or FLAG_DROP
        const val FRAME_MODE_30 = 30
        const val FRAME_MODE_50 = 50
        const val FRAME_MODE_59 = 60 or FLAG_NTSC
        const val FRAME_MODE_59D = FRAME_MODE_59 or FLAG_DROP
        const val FRAME_MODE_60 = 60

        fun add(frame1: Int, frame2: Int, m: FrameMode): Int {
            return m.add(frame1, frame2)
        }

        /**
         * Returns a BcdTc despite the name, and the !! throws NullPointerException if
         * audioSampleToTc gives null.
         */
        fun audioSampleToFrame(sample: Long, rate: Int, m: FrameMode): BcdTc {
            return m.audioSampleToTc(sample, rate)!!
        }

        /**
         * Keeps only the low 8 bits, then puts the tens digit in the high nibble: 25 gives 5 +
         * 16*2 = 0x25. Inputs of 0 to 99 give valid packed BCD.
         */
        fun bcd(dec: Int): Byte {
            val idec = dec and 0xFF
            return (idec % 10 + 16 * (idec / 10)).toByte()
        }

        fun cmpSign(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): Boolean {
            return m.cmpSign(tc1, tc2)
        }

        /**
         * Reverses bcd on packed bytes: 0x25 gives 5 + 2*10 = 25. The arithmetic uses the signed
         * Byte value.
         */
        fun dec(bcd: Byte): Int {
            return bcd % 16 + bcd / 16 * 10
        }

        fun divide(frame: Int, b: Double, m: FrameMode): Int {
            return m.divide(frame, b)
        }

        fun duration(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): Int {
            return m.duration(tc1, tc2)
        }

        fun durationSign(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): Int {
            return m.durationSign(tc1, tc2)
        }

        fun frameToAudioSample(f: Int, rate: Int, m: FrameMode): Long {
            return m.frameToAudioSample(f, rate)
        }

        fun frameToSecond(f: Int, m: FrameMode): Double {
            return m.frameToSecond(f)
        }

        fun frameToSmpte(f: Int, m: FrameMode): String {
            return m.frameToSmpte(f)
        }

        fun frameToString(f: Int, m: FrameMode): String {
            return m.frameToString(f)
        }

        fun frameToTc(f: Int, m: FrameMode): BcdTc? {
            return m.frameToTc(f)
        }

        fun frameToTc9Pin(f: Int, m: FrameMode): BcdTc? {
            return m.frameToTc9pin(f)
        }

        /**
         * Null is rejected here, so FrameMode.isValidTc is only called with a non-null value.
         */
        fun isValidTc(tc: BcdTc?, m: FrameMode): Boolean {
            if (tc == null) {
                return false
            }
            return m.isValidTc(tc)
        }

        /**
         * Runs the three print-only checks in order; nothing is asserted, so the output must be
         * read by eye.
         */
        @JvmStatic
        fun main(arg: Array<String>) {
            testSetGet()
            testStatic()
            testTc()
        }

        private fun testSetGet() {
            // Exercises each getter on one 29.97 drop-frame instance, then the setters, printing
            // after each step.
            val tc1 = TimeCode(144766, FrameMode(FRAME_MODE_29D))
            print("get_frame():")
            println(tc1.frame)
            print("get_bcd():")
            println("%x".format(tc1.tc?.value))
            print("get_string():")
            println(tc1.string)
            print("get_smpte():")
            println(tc1.smpte)
            val bcd = tc1.tcUnitBCD
            print("get_tc_unit_bcd():")
            print(String.format("%x", bcd[0]))
            print(String.format("%x", bcd[1]))
            print(String.format("%x", bcd[2]))
            print(String.format("%x", bcd[3]))
            print("get_fps():")
            println(tc1.mode.fps)
            print("get_second():")
            println(tc1.second)
            // Goes through the setter, so 2036940 is normalized under FRAME_MODE_29D before the
            // string is printed.
            tc1.frame = 2036940
            print("set_frame() SetFrame(2036940):")
            println(tc1.string)
            // Replaces mode directly; frame keeps its earlier value and is now formatted at 30.
            tc1.mode = FrameMode(30)
            print("set_frame_mode():")
            print(tc1.mode.fps)
            print(" ")
            println(tc1.string)
            tc1.setTc(BcdTc(0x20154015))
            print("set_tc() set_tc(0x20154015):")
            println(tc1.string)
            tc1.setString("23:59:59:28")
            print("set_string() set_string(\"23:59:59:28\"):")
            println(tc1.string)
            print("get_signed_frame():")
            println(tc1.signedFrame)
        }

        private fun testStatic() {

            val fm = FrameMode(FRAME_MODE_29D)

            print("is_valid_tc()")
            // 0xffffffff does not fit an Int literal, so the Long is narrowed with toInt to get
            // all 32 bits set, that is -1.
            println(isValidTc(BcdTc(0xffffffffL.toInt()), fm))
            print("is_valid_tc()")
            println(isValidTc(BcdTc(0x1302011), fm))
            print("is_valid_tc()")
            println(isValidTc(BcdTc(0x10040), fm))
            print("is_valid_tc()")
            println(isValidTc(BcdTc(0x100001), fm))
            print("is_valid_tc()")
            println(isValidTc(BcdTc(0x150001), fm))

            print("add()")
            println(add(1600, 2500, fm))

            print("sub()")
            println(sub(1600, 2500, fm))

            print("multiple()")
            println(multiple(1600, 2.0, fm))

            print("divide()")
            println(divide(1600, 4.0, fm))

            print("sub_sign()")
            println(subSign(1600, 2500, fm))

            print("normalize()")
            println(normalize(1600, fm))

            print("get_day()")
            println(fm.day)

            print("tc_to_frame()")
            println(tcToFrame(BcdTc(0x20154015), fm))

            // frameToTc may return null, so the unit bytes and the raw value are printed only when
            // a BcdTc came back.
            val tc = frameToTc(2036940,fm)
            if (tc != null) {
                val bcd = tc.unitBCD
                print("frame_to_tc()")
                print(String.format("%x", bcd[0]))
                print(String.format("%x", bcd[1]))
                print(String.format("%x", bcd[2]))
                print(String.format("%x", bcd[3]))

                print("frame_to_tc BCD()")
                print(String.format("%x", tc.get()))
            }

            val tc2 = BcdTc(0x20154015)
            val bcd2 = tc2.unitBCD
            print("tc UNIT()")
            print(String.format("%x", bcd2[0]))
            print(String.format("%x", bcd2[1]))
            print(String.format("%x", bcd2[2]))
            print(String.format("%x", bcd2[3]))

            // Writes the unit bytes just read back into tc2 and prints value after that call.
            tc2.set(bcd2)
            print("set_unit_bcd()")
            print(String.format("%x", tc2.value))
            print("tc_to_tc9pin()")
            print("%x".format(tcToTc9Pin(BcdTc(0x20154015), fm)?.value))
            print("tc9pin_to_tc()")
            print("%x".format(tc9PinToTc(BcdTc(0x20154015), fm)?.value))

            val frame = frameToString(2036940, fm)
            print("frame_to_string()")
            println(frame)

            print("tc_to_string()")
            println(tcToString(BcdTc(0x20154015),fm))

            print("cmn::bcd()")
            print(String.format("%x", bcd(0x19)))

            print("cmn::dec()")
            println(dec(0x25.toByte()).toInt())

            print("is_valid_tc()")
            println(isValidTc(BcdTc(0x20154015), fm))

            print("get_drop()")
            println(FrameMode(FRAME_MODE_29D).isDrop)

            print("is_valid()")
            println(fm.isValid)

            print("frame_to_second()")
            println(frameToSecond(2036940, fm))

            print("get_fps()")
            println(fm.fps)

        }

        private fun testTc() {
            print("frame = ")
            println(3600)
            print("23.976:")
            // The same count of 3600 frames is formatted under each of the ten predefined modes,
            // so the outputs can be compared side by side.
            println(frameToString(3600, FrameMode(FRAME_MODE_23)))
            print("24    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_24)))
            print("25    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_25)))
            print("29.97D:")
            println(frameToString(3600, FrameMode(FRAME_MODE_29D)))
            print("29.97 :")
            println(frameToString(3600, FrameMode(FRAME_MODE_29)))
            print("30    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_30)))
            print("50    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_50)))
            print("59.94D:")
            println(frameToString(3600, FrameMode(FRAME_MODE_59D)))
            print("59.94 :")
            println(frameToString(3600, FrameMode(FRAME_MODE_59)))
            print("60    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_60)))

            // Built with the three-argument FrameMode constructor, then the same BcdTc is printed
            // both as TC and as its 9-pin form.
            val fm1 = FrameMode(60, true, 1001)
            val tc1 = BcdTc(0x1234549)
            val tc9pin1 = fm1.tcToTc9pin(tc1)
            print("TC    :")
            print ("%8x".format(tc1.value) as Any)
            print (":")
            println(fm1.tcToString(tc1))
            print("TC9pin:")
            print ("%8x".format(tc9pin1?.value))
            print (":")
            println(fm1.tc9pinToString(tc9pin1))

            // Repeats the TC and 9-pin printout for tc1 under a second mode, which is built with
            // false and 1000 in place of true and 1001.
            val fm2 = FrameMode(50, false, 1000)
            val tc9pin2 = fm2.tcToTc9pin(tc1)
            print("TC    :")
            print ("%8x".format(tc1.value) as Any)
            print (":")
            println(fm2.tcToString(tc1))
            print("TC9pin:")
            print ("%8x".format(tc9pin2?.value))
            print (":")
            println(fm2.tc9pinToString(tc9pin2))
        }

        /**
         * Frame-count form; the BcdTc overload near the end returns a BcdTc and throws on a null
         * result.
         */
        fun multiple(frame: Int, b: Double, m: FrameMode): Int {
            return m.multiple(frame, b)
        }

        fun normalize(f: Int, m: FrameMode): Int {
            return m.normalize(f)
        }

        fun normalizeSign(f: Int, m: FrameMode): Int {
            return m.normalizeSign(f)
        }

        /**
         * Shifts each byte in, with h ending in the top 8 bits: 0x12, 0x34, 0x56, 0x78 gives
         * 0x12345678. Bytes are widened with toInt before each OR.
         */
        fun pack(h: Byte, m: Byte, s: Byte, f: Byte): Int {
            var packed = h.toInt()
            packed = packed shl 8 or m.toInt()
            packed = packed shl 8 or s.toInt()
            packed = packed shl 8 or f.toInt()
            return packed
        }

        fun secondToFrame(second: Double, m: FrameMode): Int {
            return m.secondToFrame(second)
        }

        fun secondToTc(second: Double, m: FrameMode): BcdTc? {
            return m.secondToTc(second)
        }

        fun smpteToFrame(smpte: String?, m: FrameMode): Int {
            return m.smpteToFrame(smpte)
        }

        fun smpteToTc(smpte: String?, m: FrameMode): BcdTc? {
            return m.smpteToTc(smpte)
        }

        fun stringToFrame(str: String?, m: FrameMode): Int {
            return m.stringToFrame(str)
        }

        fun stringToTc(str: String?, m: FrameMode): BcdTc? {
            return m.stringToTc(str)
        }

        fun stringToTc9Pin(str: String?, m: FrameMode): BcdTc? {
            return m.stringToTc9pin(str)
        }

        fun sub(frame1: Int, frame2: Int, m: FrameMode): Int {
            return m.sub(frame1, frame2)
        }

        fun subSign(frame1: Int, frame2: Int, m: FrameMode): Int {
            return m.subSign(frame1, frame2)
        }

        fun tc9PinToFrame(tc: BcdTc?, m: FrameMode): Int {
            return m.tc9pinToFrame(tc)
        }

        fun tc9PinToString(tc9pin: BcdTc?, m: FrameMode): String {
            return m.tc9pinToString(tc9pin)
        }

        fun tc9PinToTc(tc9pin: BcdTc?, m: FrameMode): BcdTc? {
            return m.tc9pinToTc(tc9pin)
        }

        fun tcToAudioSample(tc: BcdTc?, rate: Int, m: FrameMode): Long {
            return m.tcToAudioSample(tc, rate)
        }

        fun tcToFrame(t: BcdTc?, m: FrameMode): Int {
            return m.tcToFrame(t)
        }

        fun tcToSecond(tc: BcdTc?, m: FrameMode): Double {
            return m.tcToSecond(tc)
        }

        fun tcToSmpte(tc: BcdTc?, m: FrameMode): String {
            return m.tcToSmpte(tc)
        }

        fun tcToString(tc: BcdTc?, m: FrameMode): String {
            return m.tcToString(tc)
        }

        fun tcToTc9Pin(tc: BcdTc?, m: FrameMode): BcdTc? {
            return m.tcToTc9pin(tc)
        }

        /**
         * The !! turns a null from FrameMode.add into a NullPointerException, so callers get a
         * non-null BcdTc or an exception; divide, multiple and sub below behave alike.
         */
        fun add(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): BcdTc {
            return m.add(tc1, tc2)!!
        }

        fun divide(tc: BcdTc?, b: Double, m: FrameMode): BcdTc {
            return m.divide(tc, b)!!
        }

        fun multiple(tc: BcdTc?, b: Double, m: FrameMode): BcdTc {
            return m.multiple(tc, b)!!
        }

        fun sub(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): BcdTc {
            return m.sub(tc1, tc2)!!
        }

        /**
         * Mixed form: tc1 is a BcdTc and frame2 is a plain frame count, and both are passed to
         * FrameMode.add unchanged.
         */
        fun add(tc1: BcdTc?, frame2: Int, m: FrameMode): BcdTc {
            return m.add(tc1, frame2)!!
        }

        fun sub(tc1: BcdTc?, frame2: Int, m: FrameMode): BcdTc {
            return m.sub(tc1, frame2)!!
        }
    }


}
